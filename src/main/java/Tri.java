/*
 * Shows a triangle image for the angle group of the current question. While the static flag flash
 * is false, act reads row at order minus one, picks one of five images by groups of three row
 * values, and sets flash. Snake clears the flag after each meal so the image follows the new
 * order.
 */
import greenfoot.Actor;

/**
 * 表示三角形角度圖示
 * 根據題目順序，顯示對應角度的三角形圖像
 */
public class Tri extends Actor {
    // 控制是否已顯示圖片，避免重複繪圖
    public static boolean flash = false;

    // 根據當前題目取得對應的角度索引
    private int rowValue;

    /**
     * 每幀（或每次更新時）呼叫一次
     * 根據當前題目順序決定顯示哪一種角度圖樣
     */
    public void act()
    {
        // flash is static, so once any Tri has drawn, no Tri redraws until the flag is cleared.
        if (!flash) {
            // 取得對應角度索引（0~2 = 30°、3~5 = 45°、6~8 = 60°、9~11 = 15°、12~14 = 75°）
            rowValue = MyWorld.row[MyWorld.order - 1];

            // 根據不同角度設定不同的顯示圖片
            switch (rowValue) {
                case 0: case 1: case 2:
                    setImage("Tri30.png"); break;
                case 3: case 4: case 5:
                    setImage("Tri45.png"); break;
                case 6: case 7: case 8:
                    setImage("Tri60.png"); break;
                case 9: case 10: case 11:
                    setImage("Tri15.png"); break;
                case 12: case 13: case 14:
                    setImage("Tri75.png"); break;
                // Row values outside 0 to 14, including negatives, show Tri.png.
                default:
                    setImage("Tri.png"); // 預設圖，當無法判斷時用
                    break;
            }

            flash = true; // 完成顯示，標記為已繪圖
        }
    }
}
