/*
 * Places one body segment each frame at the entry of its locations list at its own index, and
 * picks its image from MyWorld.order and the head direction read from Snake. When the list is the
 * one Snake updates, each frame's remove and append shift the entries so the segment follows the
 * head's path. Segments 0 and 1 show the question's angle and trig-function labels, swapped when
 * the head moves right or down instead of up or left. Segment 0 also clears its cell in
 * MyWorld.bodyPos.
 */
import greenfoot.Actor;

import java.util.ArrayList;

/**
 * SnakeBody 類別代表蛇的身體區塊
 * 每個 SnakeBody 會記錄歷史位置，並根據蛇頭方向與題號自動更新圖形與位置
 */
public class SnakeBody extends Actor {
    // 型別安全的 ArrayList 記錄 Location 物件
    private ArrayList<Location> locations = new ArrayList<Location>();

    private int number;       // 此蛇身為第幾節
    private int x;            // x 座標
    private int y;            // y 座標
    private int direction;    // 蛇頭目前方向
    private int currentOrder; // 目前題號
    private String text = null; // 未使用
    public boolean dead;      // 是否死亡（目前未使用）

    /**
     * 建構子：建立蛇身區塊，需指定位置歷史與順位
     * @param locations 歷史位置集合
     * @param number    該區塊在蛇身中的索引
     */
    public SnakeBody(ArrayList<Location> locations, int number) {
        // number must be below the list size, or the get calls in act throw.
        this.locations = locations;
        this.number = number;
    }

    /**
     * 每幀呼叫一次，用於更新該蛇身區塊的位置與外觀
     * 根據方向與題號決定顯示哪一種身體圖案
     */
    public void act()
    {
        // 取得這節蛇身歷史位置
        x = locations.get(number).getX();
        y = locations.get(number).getY();

        // 取得蛇頭方向與目前關卡順位
        direction = Snake.getDirection();
        // Orders above 15 are reduced by 15 once, so 17 becomes 2, but 31 stays 16; currentOrder
        // minus one then indexes row below.
        currentOrder = MyWorld.order;

        // 使順位超過 15 後重新循環
        if (currentOrder > 15)
            currentOrder -= 15;

        // 根據關卡設定身體外觀
        switch (currentOrder) {
            // The skin cycles with period three: orders 1, 4, 7... give skin0, 2, 5, 8... give
            // skin1, the rest skin2.
            case 1:
            case 4:
            case 7:
            case 10:
            case 13:
                setImage("skin0.png");
                break;
            case 2:
            case 5:
            case 8:
            case 11:
            case 14:
                setImage("skin1.png");
                break;
            default:
                setImage("skin2.png");
                break;
        }

        // 根據蛇頭方向與身體區段，設定對應的角度或函數圖案
        // 方向為上或左（1/2）時，尾段顯示角度；方向為右或下（0/3）時，尾段顯示函數
        if (direction != 0 && direction != 3) {
            // 尾段角度
            if (number == 0) {
                // Row values in groups of three pick the angle: 0 to 2 give 30, 3 to 5 give 45, 6
                // to 8 give 60, 9 to 11 give 15, anything else 75.
                switch (MyWorld.row[currentOrder - 1]) {
                    case 0: case 1: case 2: setImage("30.png"); break;
                    case 3: case 4: case 5: setImage("45.png"); break;
                    case 6: case 7: case 8: setImage("60.png"); break;
                    case 9: case 10: case 11: setImage("15.png"); break;
                    default: setImage("75.png"); break;
                }
                // Segment 0 holds the oldest cell, so clearing it frees that cell for the food
                // placement loops in Snake.
                MyWorld.bodyPos[y][x] = 0;  // 清除身體位置記錄
            }

            // 第二節對應另一組
            if (number == 1) {
                // The function follows the row value modulo three: remainder 0 gives sin, 1 gives
                // cos, 2 gives tan.
                switch (MyWorld.row[currentOrder - 1]) {
                    case 0: case 3: case 6: case 9: case 12: setImage("sin.png"); break;
                    case 1: case 4: case 7: case 10: case 13: setImage("cos.png"); break;
                    default: setImage("tan.png"); break;
                }
            }
        } else {
            // 方向為右或下（0/3）的情況，兩節圖案對調
            if (number == 0) {
                switch (MyWorld.row[currentOrder - 1]) {
                    case 0: case 3: case 6: case 9: case 12: setImage("sin.png"); break;
                    case 1: case 4: case 7: case 10: case 13: setImage("cos.png"); break;
                    default: setImage("tan.png"); break;
                }
                // Segment 0 clears its cell in this branch too, so the clearing happens whatever
                // the direction.
                MyWorld.bodyPos[y][x] = 0;
            }

            if (number == 1) {
                switch (MyWorld.row[currentOrder - 1]) {
                    case 0: case 1: case 2: setImage("30.png"); break;
                    case 3: case 4: case 5: setImage("45.png"); break;
                    case 6: case 7: case 8: setImage("60.png"); break;
                    case 9: case 10: case 11: setImage("15.png"); break;
                    default: setImage("75.png"); break;
                }
            }
        }

        // 將蛇身放在對應格子位置上
        setLocation(x, y);
    }
}
