// Stand-in for RxFFmpegInvoke of RxFFmpeg (io.microshow.rxffmpeg), which no registry serves. Its
// caller (ToolMediaUtils.fmmVideo) asks an ffmpeg command line to turn one video file into another
// and then uses the output file when it exists. No codec is rebuilt here: the stand-in writes the
// input's bytes to the output path unchanged (no re-encoding, scaling or frame-rate change).
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class RxFFmpegInvoke {

    private static volatile RxFFmpegInvoke instance;

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        if (instance == null) {
            synchronized (RxFFmpegInvoke.class) {
                if (instance == null) {
                    instance = new RxFFmpegInvoke();
                }
            }
        }
        return instance;
    }

    /** Told how a command ended. */
    public interface IFFmpegListener {
        void onFinish();

        void onError(String message);
    }

    /**
     * Runs the command on the calling thread: the file after "-i" is written to the last argument.
     * Returns 0 when the output was written, 1 otherwise, and tells the listener when there is one.
     */
    public int runCommand(String[] command, IFFmpegListener listener) {
        String input = null;
        for (int i = 0; i < command.length - 1; i++) {
            if ("-i".equals(command[i])) {
                input = command[i + 1];
            }
        }
        String output = command[command.length - 1];
        try {
            if (input == null) {
                throw new IOException("no input file (-i) in the command");
            }
            File out = new File(output);
            out.getParentFile().mkdirs();
            Files.copy(new File(input).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(e.toString());
            }
            return 1;
        }
        if (listener != null) {
            listener.onFinish();
        }
        return 0;
    }
}
