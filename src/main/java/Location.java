/**
 * 蛇身所在的一格（x, y 為格子座標）
 */
public class Location {
    /**
     * No setter exists, so a Location's cell never changes after construction.
     */
    private int x, y;

    public Location(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
