/*
 * Builds a new game by resetting the static question state, the bodyPos grid, the snake's
 * direction and the flash flags of Food, Food2, Tri and Num. It then places the panel, 80 walls,
 * the head with two body segments, and both foods. The Location list built here is passed to Snake
 * and to every SnakeBody. increaseSnakeLength grows that list at its tail end, and addBody marks
 * each new cell in bodyPos.
 */
import greenfoot.World;

import java.util.ArrayList;

/**
 * 遊戲世界：左側為 25 x 17 格、四周有牆的場地，右側為題目面板
 * 每題顯示一個角度與一個三角函數，蛇要吃到正確的值（Food），避開錯誤的值（Food2）
 */
public class MyWorld extends World {
    // 表列 r 的角度為 r / 3（30, 45, 60, 15, 75 度），函數為 r % 3（sin, cos, tan）
    // 數值為 Food 的圖像代碼：1 = 1/2, 2 = √2/2, 3 = √3/3, 4 = √3/2, 5 = √3, 6 = 1,
    // 7 = (√6-√2)/4, 8 = (√6+√2)/4, 9 = 2-√3, 10 = 2+√3
    // 正確值，[表列][等級 - 1]
    public static int[][] prime = {
        {1, 1, 1}, {4, 4, 4}, {3, 3, 3},
        {2, 2, 2}, {2, 2, 2}, {6, 6, 6},
        {4, 4, 4}, {1, 1, 1}, {5, 5, 5},
        {7, 7, 7}, {8, 8, 8}, {9, 9, 9},
        {8, 8, 8}, {7, 7, 7}, {10, 10, 10}
    };

    // 錯誤值，[表列][等級 - 1]
    public static int[][] nonPrime = {
        {6, 4, 2}, {5, 2, 1}, {6, 5, 4},
        {6, 1, 4}, {5, 4, 1}, {5, 3, 2},
        {6, 2, 1}, {5, 2, 4}, {1, 6, 3},
        {1, 9, 8}, {4, 10, 7}, {10, 3, 7},
        {6, 4, 7}, {9, 1, 8}, {5, 9, 8}
    };

    // 第 1 到 15 題各自對應的表列
    public static int[] row = {0, 4, 8, 1, 5, 6, 3, 7, 2, 9, 12, 10, 13, 11, 14};

    // 目前題號與等級（皆從 1 開始）
    public static int order, level;

    // 蛇與正確食物所佔的格子，[y][x]
    public static int[][] bodyPos;

    // 蛇身位置，由尾到頭，與 Snake 及 SnakeBody 共用
    private ArrayList<Location> locations = new ArrayList<Location>();

    public MyWorld()
    {
        // There are 32 columns of 25-pixel cells: columns 0 to 24 form the walled field and 25 to
        // 31 the panel, where Tri and Num stand at x 28.
        super(32, 17, 25);

        // 新的一局
        order = 1;
        level = 1;
        bodyPos = new int[17][25];
        // These values are static and outlive a world, so a new game must reset them here. A false
        // flash flag makes Num redraw on its next act.
        Snake.putDirection(0);
        Food.flash = false;
        Food2.flash = false;
        Tri.flash = false;
        Num.flash = false;

        // 右側面板
        addObject(new Tri(), 28, 2);
        addObject(new Num(), 28, 12);

        // 四周的牆
        for (int i = 0; i < 25; i++) {
            addObject(new Wall(), i, 0);
            addObject(new Wall(), i, 16);
        }
        for (int i = 1; i < 16; i++) {
            addObject(new Wall(), 0, i);
            addObject(new Wall(), 24, i);
        }

        // 蛇頭先加入，每回合先動，蛇身緊接在後
        locations.add(new Location(3, 8));
        locations.add(new Location(4, 8));
        addObject(new Snake(locations), 5, 8);
        // The head's cell is marked here because its Location is not in the list; addBody marks
        // the two body cells.
        bodyPos[8][5] = 1;
        for (int i = 0; i < locations.size(); i++) {
            addBody(i);
        }

        addObject(new Food(), 15, 5);
        bodyPos[5][15] = 1;
        addObject(new Food2(), 15, 11);
    }

    // 蛇身加長一格：在尾端複製一個位置，加入新的最後一節
    public void increaseSnakeLength() {
        // For example, [(3,8),(4,8)] becomes [(3,8),(3,8),(4,8)], and the new SnakeBody gets index
        // 2 and is placed on (4,8).
        Location tail = locations.get(0);
        locations.add(0, new Location(tail.getX(), tail.getY()));
        addBody(locations.size() - 1);
    }

    private void addBody(int number) {
        Location l = locations.get(number);
        addObject(new SnakeBody(locations, number), l.getX(), l.getY());
        bodyPos[l.getY()][l.getX()] = 1;
    }
}
