/*
 * Draws "order-level" in black on a blank 50 by 25 image once, then skips redrawing until the
 * static flash flag is set back to false.
 */
import greenfoot.Actor;
import greenfoot.GreenfootImage;

/**
 * 顯示目前題號與等級，例如 "3-2"
 */
public class Num extends Actor {
    // 與 Tri 相同，Snake 每吃到一次正確食物就重設
    public static boolean flash = false;

    public void act()
    {
        if (!flash) {
            GreenfootImage image = new GreenfootImage(50, 25);
            image.drawString(MyWorld.order + "-" + MyWorld.level, 10, 18);
            setImage(image);
            flash = true;
        }
    }
}
