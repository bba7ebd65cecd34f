package com.calbetor.android_calbetor.domain.interactor.player;

import com.calbetor.android_calbetor.domain.model.RosterPlayer;

/** Uploads a player's file to the server */
public interface PhotoUploader {
    /** Starts uploading the file at the given path */
    void uploadPhoto(RosterPlayer rPlayer, String suffix, String path, String mimeType);
}
