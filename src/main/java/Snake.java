/*
 * Moves the player's head one grid cell each frame. It reads the arrow keys into a static
 * direction that refuses a direct reversal, drops the oldest cell from its locations list, appends
 * the current cell, steps, and marks the new cell in MyWorld.bodyPos. Eating a Food grows the
 * snake by two, respawns both foods on unmarked cells, advances level and order, and clears the
 * flash flags so the labels and foods redraw. Touching a Food2, a Wall or a SnakeBody ends the
 * game through deadSnake.
 */
import greenfoot.Actor;
import greenfoot.Greenfoot;
import greenfoot.GreenfootImage;
import greenfoot.World;

import java.util.ArrayList;

/**
 * Snake 類別代表玩家操作的蛇
 * 蛇會移動、改變方向、吃到食物會長大，碰到牆壁、錯誤食物或自己時遊戲結束
 */
public class Snake extends Actor {
    // 蛇頭目前位置的 x 與 y 座標
    private int x, y;

    // 目前方向（0=右, 1=上, 2=左, 3=下）
    private static int direction = 0;

    // 是否要更新蛇頭圖像（換題時才需要改變）
    private boolean checkhead = false;

    // 紀錄蛇身所有區段的位置（依順序從尾到頭）
    private ArrayList<Location> locations = new ArrayList<>();

    // 建構子，透過外部傳入的位置集合初始化蛇身
    public Snake(ArrayList<Location> locations) {
        // The list itself is kept, not copied, so every remove and add in act changes it for any
        // other holder; act removes index 0 each frame, so an empty list makes it throw
        // IndexOutOfBoundsException.
        this.locations = locations;
    }

    // Greenfoot 每幀都會呼叫的邏輯
    public void act()
    {
        // 題號切換時改變蛇頭圖像
        if (checkhead) {
            // checkhead is set only when order advances, so the head image changes once per new
            // order: order 2 gives head1, 3 gives head2, anything else head0.
            switch (MyWorld.order) {
                case 2: setImage("head1.png"); break;
                case 3: setImage("head2.png"); break;
                default: setImage("head0.png"); break;
            }
            checkhead = false;
        }

        // 方向控制：避免直接反向移動
        int lastDirection = direction; // 與本回合開始時的方向比較，同時按兩個鍵也不會回頭
        // When several allowed keys are down the last matching check wins: moving up with right
        // and left both held sets 0, then left still passes (1 is not 0) and sets 2.
        if (Greenfoot.isKeyDown("up") && lastDirection != 3) {
            direction = 1;  // 向上
            setRotation(-90);
        }
        if (Greenfoot.isKeyDown("down") && lastDirection != 1) {
            direction = 3;  // 向下
            setRotation(90);
        }
        if (Greenfoot.isKeyDown("right") && lastDirection != 2) {
            direction = 0;  // 向右
            setRotation(0);
        }
        if (Greenfoot.isKeyDown("left") && lastDirection != 0) {
            direction = 2;  // 向左
            setRotation(180);
        }

        // 將蛇的尾端從陣列中移除（為新位置留空間）
        locations.remove(0);

        // 取得目前格子位置
        x = getX();
        y = getY();
        // One cell is removed and one appended, so act never changes the list size; index 0 keeps
        // the oldest cell.
        locations.add(new Location(x, y)); // 把目前位置加到尾端

        // 根據方向移動蛇頭
        if (direction == 0) {
            setLocation(x + 1, y);
            // bodyPos is indexed [y][x]; marking the new head cell keeps the food placement loops
            // below from choosing it.
            MyWorld.bodyPos[y][x + 1] = 1;
        } else if (direction == 1) {
            setLocation(x, y - 1);
            MyWorld.bodyPos[y - 1][x] = 1;
        } else if (direction == 2) {
            setLocation(x - 1, y);
            MyWorld.bodyPos[y][x - 1] = 1;
        } else {
            // Any direction value other than 0, 1 or 2 moves down.
            setLocation(x, y + 1);
            MyWorld.bodyPos[y + 1][x] = 1;
        }

        // 吃到質數食物
        Food food = (Food) getOneIntersectingObject(Food.class);
        if (food != null) {
            Greenfoot.playSound("eat.wav");
            MyWorld myWorld = (MyWorld) getWorld();
            myWorld.increaseSnakeLength(); // 長度增加兩格
            myWorld.increaseSnakeLength();

            // 移除食物、生成新食物與非質數食物
            myWorld.removeObject(food);

            int foodx, foody;
            do {
                // getRandomNumber(23) + 1 gives x in 1 to 23 and getRandomNumber(15) + 1 gives y
                // in 1 to 15; the loop retries until it hits a cell whose bodyPos entry is 0.
                foodx = Greenfoot.getRandomNumber(23) + 1;
                foody = Greenfoot.getRandomNumber(15) + 1;
            } while (MyWorld.bodyPos[foody][foodx] == 1);
            // Marking the Food cell stops the Food2 loop below from placing the wrong answer on
            // the same cell; the Food2 cell itself is not marked.
            MyWorld.bodyPos[foody][foodx] = 1;
            myWorld.addObject(new Food(), foodx, foody);

            // 移除舊的非質數食物，新增一個新的
            myWorld.removeObjects(myWorld.getObjects(Food2.class));
            do {
                foodx = Greenfoot.getRandomNumber(23) + 1;
                foody = Greenfoot.getRandomNumber(15) + 1;
            } while (MyWorld.bodyPos[foody][foodx] == 1);
            myWorld.addObject(new Food2(), foodx, foody);

            // 計算下一個題號與等級
            // The level wraps after the last prime column. With prime[0].length of 3, levels run
            // 1, 2, 3, then order rises and level returns to 1.
            if (MyWorld.level == MyWorld.prime[0].length) {
                MyWorld.level = 1;
                checkhead = true;
                MyWorld.order++;
            } else {
                MyWorld.level++;
            }

            // 完成所有挑戰，顯示勝利訊息
            if (MyWorld.order == MyWorld.row.length + 1) {
                Greenfoot.playSound("cheers.wav");
                showNote("Win！");
                Greenfoot.stop();
            }

            // 設定圖像更新旗標
            Num.flash = false;
            // Cleared together so that on their next act the number, foods and triangle all read
            // the new order and level once.
            Food.flash = false;
            Food2.flash = false;
            Tri.flash = false;
        }

        // 吃到非質數食物，遊戲結束
        Food2 food2 = (Food2) getOneIntersectingObject(Food2.class);
        // These checks run at the cell the head has just moved to, after any meal in the same
        // frame.
        if (food2 != null) {
            deadSnake();
        }

        // 撞到牆壁，遊戲結束
        Wall wall = (Wall) getOneIntersectingObject(Wall.class);
        if (wall != null) {
            deadSnake();
        }

        // 撞到自己身體，遊戲結束
        SnakeBody snakeBody = (SnakeBody) getOneIntersectingObject(SnakeBody.class);
        if (snakeBody != null) {
            deadSnake();
        }
    }

    // 顯示提示訊息（輸/贏）
    public void showNote(String st) {
        // Draws onto the world background in a 36-point font at fixed pixel positions, so the text
        // stays after Greenfoot.stop().
        GreenfootImage bg = getWorld().getBackground();
        bg.setFont(bg.getFont().deriveFont(36f));
        bg.drawString("You", 660, 170);
        bg.drawString(st, 660, 210);
    }

    // 遊戲結束時更換圖像並播放音效
    public void deadSnake() {
        // 換成對應題號的失敗圖像
        switch (MyWorld.order) {
            // Orders 2, 5, 8, 11, 14 show dead1 and 3, 6, 9, 12, 15 show dead2, repeating every
            // three orders like the body skins; 16 and above use dead0.
            case 2:
            case 5:
            case 8:
            case 11:
            case 14: setImage("dead1.png"); break;
            case 3:
            case 6:
            case 9:
            case 12:
            case 15: setImage("dead2.png"); break;
            default: setImage("dead0.png"); break;
        }

        Greenfoot.playSound("fail.wav"); // 播放死亡音效

        // 重繪蛇，確保圖像更新
        World world = getWorld();
        // x and y are read before removeObject because getX and getY throw once the actor is no
        // longer in a world.
        int x = getX();
        int y = getY();
        world.removeObject(this);
        world.addObject(this, x, y);

        showNote("Lost"); // 顯示失敗訊息
        Greenfoot.stop(); // 停止遊戲
    }

    // 取得目前方向（供其他類別查詢）
    public static int getDirection() {
        // direction is static, so it is shared by every Snake instance and read by SnakeBody each
        // frame.
        return direction;
    }

    // 設定方向
    public static void putDirection(int d) {
        // No range check: a value outside 0 to 3 behaves as down in act.
        direction = d;
    }
}
