// Stand-in for the image compressor and its builder the code names b.a.a.a_2 / a_3 (not on Maven Central): hands on to id.zelory's Compressor, which is served.
package b.a.a;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import id.zelory.compressor.Compressor;

public class a_2 {

    private final Compressor compressor;

    private a_2(Compressor compressor) {
        this.compressor = compressor;
    }

    /**
     * The compressed copy of the file in the destination folder, or null when it could not be
     * written.
     */
    public File a(File file) {
        try {
            return compressor.compressToFile(file);
        } catch (IOException e) {
            Log.w("ImageCompressor", "Could not compress " + file, e);
            return null;
        }
    }

    /** Builder: maximum width and height, quality and destination folder. */
    public static class a_3 {

        private final Compressor compressor;

        public a_3(Context context) {
            compressor = new Compressor(context);
        }

        /** Maximum width in pixels. */
        public a_3 a(float maxWidth) {
            compressor.setMaxWidth(Math.round(maxWidth));
            return this;
        }

        /** Maximum height in pixels. */
        public a_3 b(float maxHeight) {
            compressor.setMaxHeight(Math.round(maxHeight));
            return this;
        }

        /** JPEG quality, 0 to 100. */
        public a_3 a(int quality) {
            compressor.setQuality(quality);
            return this;
        }

        /** Folder the compressed files are written to. */
        public a_3 a(String destinationDirectoryPath) {
            compressor.setDestinationDirectoryPath(destinationDirectoryPath);
            return this;
        }

        public a_2 a() {
            return new a_2(compressor);
        }
    }
}
