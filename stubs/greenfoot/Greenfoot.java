// Stand-in for the Greenfoot engine: keys, random numbers, sounds and stop.
package greenfoot;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Properties;
import java.util.Random;
import java.util.Set;

public class Greenfoot {
    static final Set<String> keysDown = new HashSet<>();
    static boolean stopped;
    private static final Random random = new Random();
    private static Properties project;

    // 按鍵名稱為 "up", "down", "left", "right"
    public static boolean isKeyDown(String key) {
        return keysDown.contains(key);
    }

    public static int getRandomNumber(int n) {
        return random.nextInt(n);
    }

    // 這些機器沒有音效裝置，只印出音效名稱
    public static void playSound(String file) {
        try (InputStream in = Greenfoot.class.getResourceAsStream("/sounds/" + file)) {
            if (in == null) {
                throw new IllegalArgumentException("No sound " + file);
            }
            in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read sound " + file, e);
        }
        System.out.println("Sound: " + file);
    }

    // 本回合結束後不再執行
    public static void stop() {
        // Greenfoot pauses its run loop; this stub only sets a flag, which Runner.runRound checks.
        stopped = true;
    }

    // 劇本的設定檔 project.greenfoot
    static Properties project() {
        if (project == null) {
            project = new Properties();
            try (InputStream in = Greenfoot.class.getResourceAsStream("/project.greenfoot")) {
                project.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read project.greenfoot", e);
            }
        }
        return project;
    }
}
