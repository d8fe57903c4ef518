// Stand-in for the Greenfoot engine: the host that creates the world, runs its act rounds and shows it in a window.
package greenfoot;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Runner {
    public static void main(String[] args) throws Exception {
        World world = createWorld();
        SwingUtilities.invokeAndWait(() -> show(world));
    }

    // 依 project.greenfoot 的 world.lastInstantiated 建立世界，新的一局
    public static World createWorld() throws ReflectiveOperationException {
        Greenfoot.stopped = false;
        Greenfoot.keysDown.clear();
        String name = Greenfoot.project().getProperty("world.lastInstantiated");
        return (World) Class.forName(name).getDeclaredConstructor().newInstance();
    }

    // 一回合：世界的 act()，再依加入順序呼叫回合開始時仍在世界中的每個演員的 act()
    public static void runRound(World world) {
        // A stop lasts until Runner.createWorld clears it, because this window has no run button
        // to resume, unlike the Greenfoot environment.
        if (Greenfoot.stopped) {
            return;
        }
        world.act();
        for (Actor a : new ArrayList<>(world.actors)) {
            if (a.world == world) {
                a.act();
            }
        }
    }

    public static void setKey(String key, boolean down) {
        if (down) {
            Greenfoot.keysDown.add(key);
        } else {
            Greenfoot.keysDown.remove(key);
        }
    }

    private static void show(World world) {
        JPanel panel = new JPanel() {
            protected void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.drawImage(world.getBackground().image, 0, 0, null);
                for (Actor a : world.actors) {
                    if (a.getImage() == null) {
                        continue;
                    }
                    BufferedImage image = a.getImage().image;
                    Graphics2D ga = (Graphics2D) g2.create();
                    ga.translate(a.x * world.cellSize + world.cellSize / 2, a.y * world.cellSize + world.cellSize / 2);
                    ga.rotate(Math.toRadians(a.rotation));
                    ga.drawImage(image, -image.getWidth() / 2, -image.getHeight() / 2, null);
                    ga.dispose();
                }
            }
        };
        panel.setPreferredSize(new Dimension(world.width * world.cellSize, world.height * world.cellSize));
        JFrame frame = new JFrame("Greenfoot stand-in");
        frame.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                setKey(keyName(e), true);
            }

            public void keyReleased(KeyEvent e) {
                setKey(keyName(e), false);
            }
        });
        frame.add(panel);
        frame.pack();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        // Rounds run every 150 ms on a Swing timer, a fixed speed, whereas Greenfoot lets its
        // speed slider set the pace.
        new Timer(150, e -> {
            runRound(world);
            panel.repaint();
        }).start();
    }

    private static String keyName(KeyEvent e) {
        switch (e.getKeyCode()) {
            case KeyEvent.VK_UP: return "up";
            case KeyEvent.VK_DOWN: return "down";
            case KeyEvent.VK_LEFT: return "left";
            case KeyEvent.VK_RIGHT: return "right";
            default: return KeyEvent.getKeyText(e.getKeyCode()).toLowerCase();
        }
    }
}
