/*
 * Sets the image of the correct-answer food once per question step. When the shared static flag
 * flash is false, act reads MyWorld.prime at the row picked for the current order and at the
 * current level, maps that value to an image and sets flash true. Snake clears flash after each
 * meal so the next food redraws for the new order and level.
 */
import greenfoot.Actor;
import greenfoot.Greenfoot;

/**
 * 食物類別，代表遊戲中可供蛇吃的「質數食物」
 * 會根據當前題號與等級顯示對應的圖樣
 */
public class Food extends Actor {
    // 控制是否已完成圖像更新（避免重複設定）
    public static boolean flash = false;

    // 紀錄當前食物對應的數值
    private int primeValue;
    private String spriteName;

    /**
     * 每幀呼叫的核心邏輯：
     * 根據當前題號與等級，決定該食物圖像
     */
    public void act()
    {
        // Because flash is static, only the first Food to act after a reset changes its image, and
        // any other Food instance keeps its old one; order and level are 1-based, so order 1,
        // level 1 reads prime[row[0]][0].
        if (!flash) {
            // 依目前題號（經 MyWorld 的 row 陣列）與等級，從 prime 陣列取得數值
            primeValue = MyWorld.prime[MyWorld.row[MyWorld.order - 1]][MyWorld.level - 1];

            // 根據數值顯示不同圖像
            switch (primeValue) {
                case 1: setImage("a21.png"); break;
                case 2:
                    // getRandomNumber(2) returns 0 or 1, so values 2 and 3 each show one of two
                    // drawings at about even odds.
                    if (Greenfoot.getRandomNumber(2) < 1) setImage("ar21.png");
                    else setImage("a2r2.png");
                    break;
                case 3:
                    if (Greenfoot.getRandomNumber(2) < 1) setImage("ar31.png");
                    else setImage("a3r3.png");
                    break;
                case 4: setImage("a2r3.png"); break;
                case 5: setImage("ar3.png"); break;
                case 6: setImage("a1.png"); break;
                case 7: setImage("a4r6-r2.png"); break;
                case 8: setImage("a4r6+r2.png"); break;
                case 9: setImage("a2-r3.png"); break;
                case 10: setImage("a2+r3.png"); break;
                // Any value outside 1 to 10, such as 0 or a negative, falls back to food1.png.
                default: setImage("food1.png"); break;  // 預設圖像
            }

            flash = true; // 完成圖像更新
        }
    }
}
