/*
 * Sets the image of the wrong-answer food once per question step. While the static flash flag is
 * false, act reads MyWorld.nonPrime at the current order's row and the current level, maps that
 * value to an image with the same table Food uses, then sets flash true. Snake clears flash after
 * each meal, and the replacement Food2 it adds then picks its image.
 */
import greenfoot.Actor;
import greenfoot.Greenfoot;

/**
 * 食物（非質數食物），代表錯誤答案
 * 顯示為與質數食物相同風格但資料不同的圖像
 */
public class Food2 extends Actor {
    public static boolean flash = false;

    // 根據題號與等級取得對應數值
    private int nonPrimeValue;
    private String nonPrimeSpriteName;

    /**
     * 每幀呼叫一次，用來更新食物圖像
     * 僅首次會進入圖像設定流程（靠 flash 旗標）
     */
    public void act()
    {
        // flash is shared by every Food2 instance, so after a reset only the first one to act is
        // redrawn.
        if (!flash) {
            // 依目前題號（經 MyWorld 的 row 陣列）與等級，從 nonPrime 陣列取得數值
            nonPrimeValue = MyWorld.nonPrime[MyWorld.row[MyWorld.order - 1]][MyWorld.level - 1];

            // 根據數值設定顯示圖像
            switch (nonPrimeValue) {
                case 1: setImage("a21.png"); break;
                case 2:
                    // For values 2 and 3 the image is chosen at random each time the flag is
                    // reset, so the same value can look different between steps.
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
                // Values outside 1 to 10 show food1.png.
                default: setImage("food1.png"); break; // 預設圖像
            }

            flash = true; // 完成圖像設定，不再重複執行
        }
    }
}
