import greenfoot.Actor;

/**
 * 圍牆，立在場地的每一個邊界格上，蛇撞到即結束
 * 圖像由 project.greenfoot 設定
 */
public class Wall extends Actor {
}
