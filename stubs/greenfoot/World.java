// Stand-in for the Greenfoot engine: a grid of cells holding actors, with a background image.
package greenfoot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class World {
    final int width, height, cellSize;
    final List<Actor> actors = new ArrayList<>();
    private final GreenfootImage background;

    public World(int width, int height, int cellSize) {
        this.width = width;
        this.height = height;
        this.cellSize = cellSize;
        background = new GreenfootImage(width * cellSize, height * cellSize);
    }

    public void act() {
    }

    public GreenfootImage getBackground() {
        return background;
    }

    /**
     * Greenfoot also calls the actor's addedToWorld and keeps a bounded world's actors inside its
     * edges; this stub only stores the cell as given.
     */
    public void addObject(Actor actor, int x, int y) {
        actor.world = this;
        actor.setLocation(x, y);
        actors.add(actor);
    }

    public void removeObject(Actor actor) {
        if (actors.remove(actor)) {
            actor.world = null;
        }
    }

    public void removeObjects(Collection<? extends Actor> objects) {
        for (Actor a : objects) {
            removeObject(a);
        }
    }

    // 該類別（含子類別）的演員，依加入順序；null 表示全部
    @SuppressWarnings("unchecked")
    public <A> List<A> getObjects(Class<A> cls) {
        List<A> list = new ArrayList<>();
        for (Actor a : actors) {
            if (cls == null || cls.isInstance(a)) {
                list.add((A) a);
            }
        }
        return list;
    }
}
