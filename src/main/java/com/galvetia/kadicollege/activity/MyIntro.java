/*
 * Runs a three-slide onboarding built on AppIntro and opens the login screen when it ends. init
 * adds the slides, hides the status bar, shows a skip button, and turns on vibration and a depth
 * transition between pages.
 */
package com.galvetia.kadicollege.activity;

import android.content.Intent;
import android.os.Bundle;

import com.github.paolorotolo.appintro.AppIntro;
import com.galvetia.kadicollege.R;

public class MyIntro extends AppIntro {

    @Override
    public void init(Bundle savedInstanceState) {
        addSlide(AppIntroSlider.newInstance(R.layout.activity_main));
        addSlide(AppIntroSlider.newInstance(R.layout.activity_appintro2));
        addSlide(AppIntroSlider.newInstance(R.layout.activity_appintro3));

        showStatusBar(false);
        showSkipButton(true);

        // Turn vibration on and set intensity.
        setVibrate(true);
        setVibrateIntensity(30);

        setDepthAnimation();
    }

    @Override
    public void onSkipPressed() {
        // Skip and Done both start LoginActivity, so the login screen opens whether or not every
        // slide was seen.
        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(loginIntent);
    }

    @Override
    public void onNextPressed() {}

    @Override
    public void onDonePressed() {

        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(loginIntent);

    }

    @Override
    public void onSlideChanged() {}

}
