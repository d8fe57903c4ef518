// Stand-in for the Greenfoot engine: an actor standing on one cell of a world.
package greenfoot;

public abstract class Actor {
    World world;
    int x, y, rotation;
    private GreenfootImage image;

    public Actor() {
        // 與 Greenfoot 相同，起始圖像取自 project.greenfoot 的 class.NAME.image
        String file = Greenfoot.project().getProperty("class." + getClass().getName() + ".image");
        if (file != null) {
            image = new GreenfootImage(file);
        }
    }

    public void act() {
    }

    public void setImage(String file) {
        image = new GreenfootImage(file);
    }

    public void setImage(GreenfootImage image) {
        this.image = image;
    }

    public GreenfootImage getImage() {
        return image;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public World getWorld() {
        return world;
    }

    // 同一格上另一個該類別的演員，沒有則為 null
    public Actor getOneIntersectingObject(Class<?> cls) {
        // Only an exact cell match counts here, while Greenfoot tests for overlap of the actors'
        // image bounds.
        for (Actor a : world.actors) {
            if (a != this && cls.isInstance(a) && a.x == x && a.y == y) {
                return a;
            }
        }
        return null;
    }
}
