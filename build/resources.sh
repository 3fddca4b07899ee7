#!/usr/bin/env bash
# Does for Maven what the Android Gradle plugin does: unpacks the AARs that maven-dependency-plugin
# copied, puts their classes on the classpath, compiles the app's and the libraries' resources with
# Debian's aapt into the apk that Robolectric loads, and writes R for the app and each library.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r $T/rtxt
mkdir -p $T/aar $T/generated-sources/r $T/rtxt $T/classes $T/test-classes/com/android/tools $T/res-ids/values
libs=()
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for f in $T/aars/$kind/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && libs+=("$d")
  done
done
# aapt v1 rejects some newer resource syntax: <id name> items, format= on android: attributes in
# declare-styleable, inline aapt:attr resources, and @id/ references made before any @+id/.
find $T/aar -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
  -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' {} +
inline=$(grep -rl 'aapt:attr' $T/aar/*/res || true)
[ -n "$inline" ] && java build/Res.java inline $inline
{
  echo '<resources>'
  grep -rhoE '"@id/[A-Za-z0-9_]+"' $T/aar/*/res src/main/res 2>/dev/null | sort -u | sed -E 's#"@id/(.*)"#  <item type="id" name="\1"/>#'
  echo '</resources>'
} > $T/res-ids/values/ids.xml
args=(-S src/main/res -S $T/res-ids)
for d in "${libs[@]}"; do args+=(-S "$d/res"); done
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${args[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_ --output-text-symbols $T/rtxt
rargs=()
for d in $T/aar/*; do
  [ -s "$d/R.txt" ] && rargs+=("$d/R.txt" "$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
java build/Res.java r $T/rtxt/R.txt $T/generated-sources/r "${rargs[@]}"
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.galvetia.kadicollege
PROPS
