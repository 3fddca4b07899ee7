/*
 * Stand-in for LikeButton (com.like), which no registry here serves: a heart that toggles on a tap,
 * shows its like or unlike drawable, and calls liked or unLiked. It holds only the members
 * PostActivity calls, and reads app:like_drawable and app:unlike_drawable from the layout.
 */
package com.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class LikeButton extends AppCompatImageView implements View.OnClickListener {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private int likeDrawableRes, unlikeDrawableRes;
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        likeDrawableRes = attrs.getAttributeResourceValue(APP_NS, "like_drawable", 0);
        unlikeDrawableRes = attrs.getAttributeResourceValue(APP_NS, "unlike_drawable", 0);
        setOnClickListener(this);
        refresh();
    }

    public void setOnLikeListener(OnLikeListener listener) {
        this.listener = listener;
    }

    public void setLikeDrawableRes(int resId) {
        likeDrawableRes = resId;
        refresh();
    }

    public void setUnlikeDrawableRes(int resId) {
        unlikeDrawableRes = resId;
        refresh();
    }

    public void setLiked(Boolean status) {
        liked = status;
        refresh();
    }

    public boolean isLiked() {
        return liked;
    }

    @Override
    public void onClick(View v) {
        // Switches at once, without the animation the library's LikeButton plays when liked.
        liked = !liked;
        refresh();
        if (listener != null) {
            if (liked) {
                listener.liked(this);
            } else {
                listener.unLiked(this);
            }
        }
    }

    private void refresh() {
        int res = liked ? likeDrawableRes : unlikeDrawableRes;
        if (res != 0) {
            setImageResource(res);
        }
    }
}
