package com.calbetor.android_calbetor.data.service.uploadservice.lib;

/**
 * The status callbacks of one upload (see UploadDelegate).
 */
public interface UploadStatusDelegate extends UploadDelegate {
}
