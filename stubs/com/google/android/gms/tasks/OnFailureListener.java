// Stand-in for Play services' Tasks failure listener (play-services-tasks, not served here).
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
