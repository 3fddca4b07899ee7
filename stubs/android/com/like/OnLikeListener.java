/*
 * Stand-in for LikeButton's listener (com.like), which no registry here serves.
 */
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
