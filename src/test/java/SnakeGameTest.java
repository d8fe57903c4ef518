/*
 * These tests drive whole games through the stub host. Each test gets a fresh MyWorld from
 * Runner.createWorld, holds keys with Runner.setKey, moves foods with setLocation and advances
 * with Runner.runRound. They check actor cells, image file names given by the stub's toString, the
 * static state in MyWorld and Snake, and sound names printed to System.out. Because that state is
 * static, newWorld runs before each test and again wherever a test starts a second game.
 */
import greenfoot.Actor;
import greenfoot.Runner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * 透過主機建立的 MyWorld 與替身的回合、按鍵方法，測試每一項遊戲工作
 */
class SnakeGameTest {
    private final PrintStream out = System.out;
    /**
     * Collects the "Sound: name" lines that the stub playSound prints, so tests can check which
     * sounds played.
     */
    private final ByteArrayOutputStream sounds = new ByteArrayOutputStream();
    private MyWorld world;
    private Snake snake;

    @BeforeEach
    void newWorld() throws Exception {
        // Output is redirected before the world is built, so sounds from any point of the test are
        // caught. The reset drops an earlier game's output when newWorld is called again inside a
        // test.
        System.setOut(new PrintStream(sounds, true));
        sounds.reset();
        world = (MyWorld) Runner.createWorld();
        snake = one(Snake.class);
    }

    @AfterEach
    void restoreOut() {
        System.setOut(out);
    }

    private <A> A one(Class<A> cls) {
        return world.getObjects(cls).get(0);
    }

    // 正確食物放到 (x, y)，錯誤食物放到角落，再走一回合
    private void roundWithFood(int x, int y) {
        one(Food.class).setLocation(x, y);
        one(Food2.class).setLocation(23, 15);
        Runner.runRound(world);
    }

    private void eatAhead() {
        // With the starting direction 0 the head moves right, so it enters the food cell on this
        // round.
        roundWithFood(snake.getX() + 1, snake.getY());
    }

    // 只按住一個方向鍵走一回合，食物都放在角落
    private void press(String key) {
        // Every key is set on each call, so a key pressed in an earlier call does not stay held.
        for (String k : new String[] {"up", "down", "left", "right"}) {
            Runner.setKey(k, k.equals(key));
        }
        roundWithFood(22, 15);
    }

    /**
     * A loss shows dead0.png and plays fail.wav. The extra round checks that the game stopped,
     * because the head must not move.
     */
    private void assertLost() {
        assertEquals("dead0.png", snake.getImage().toString());
        assertTrue(sounds.toString().contains("fail.wav"));
        int x = snake.getX(), y = snake.getY();
        Runner.runRound(world);
        assertEquals(List.of(x, y), List.of(snake.getX(), snake.getY()), "the run goes on after a loss");
    }

    @Test
    void startShowsTheWalledFieldAndRuns() {
        List<Wall> walls = world.getObjects(Wall.class);
        // Rows 0 and 16 hold 25 walls each and columns 0 and 24 hold 15 each: 50 + 30 = 80.
        assertEquals(80, walls.size());
        for (Wall w : walls) {
            assertTrue(w.getX() == 0 || w.getX() == 24 || w.getY() == 0 || w.getY() == 16);
        }
        assertEquals("head0.png", snake.getImage().toString());
        assertEquals(2, world.getObjects(SnakeBody.class).size());
        assertTrue(one(Tri.class).getX() > 24 && one(Num.class).getX() > 24);
        for (Actor food : List.of(one(Food.class), one(Food2.class))) {
            for (Actor a : world.getObjects(Actor.class)) {
                assertFalse(a != food && a.getX() == food.getX() && a.getY() == food.getY());
            }
        }
        Runner.runRound(world);
        assertEquals(6, snake.getX());
        assertEquals("Tri30.png", one(Tri.class).getImage().toString());
        assertEquals("a21.png", one(Food.class).getImage().toString());
        assertNotNull(one(Num.class).getImage());
    }

    @Test
    void arrowKeysTurnTheHeadAndTheBodyFollows() {
        Runner.runRound(world);
        List<SnakeBody> body = world.getObjects(SnakeBody.class);
        assertEquals("sin.png", body.get(0).getImage().toString());
        assertEquals("30.png", body.get(1).getImage().toString());
        // After turning up, the head goes from (6,8) to (6,7) and each segment moves into the cell
        // ahead of it: the nearer one to (6,8) and the last one to (5,8). The two segments' images
        // are expected to swap.
        press("up");
        assertEquals(List.of(6, 7), List.of(snake.getX(), snake.getY()));
        assertEquals(List.of(6, 8), List.of(body.get(1).getX(), body.get(1).getY()));
        assertEquals(List.of(5, 8), List.of(body.get(0).getX(), body.get(0).getY()));
        assertEquals("30.png", body.get(0).getImage().toString());
        assertEquals("sin.png", body.get(1).getImage().toString());
    }

    @Test
    void headNeverTurnsStraightBack() {
        // Left is the reverse of the starting right, so the turn is ignored and the head keeps
        // going right.
        press("left");
        assertEquals(0, Snake.getDirection());
        assertEquals(6, snake.getX());
        // 下與左同時按住：轉向下，不回頭
        Runner.setKey("down", true);
        Runner.runRound(world);
        assertEquals(3, Snake.getDirection());
        assertEquals(List.of(6, 9), List.of(snake.getX(), snake.getY()));
    }

    @Test
    void eatingTheTrueAnswerGrowsAndAdvancesTheQuestion() {
        // Each correct food adds two segments and raises the level. After level 3 the question
        // advances and the level returns to 1, so three meals give 8 segments and "2-1".
        eatAhead();
        assertTrue(sounds.toString().contains("eat.wav"));
        assertEquals(4, world.getObjects(SnakeBody.class).size());
        assertEquals(2, MyWorld.level);
        eatAhead();
        eatAhead();
        assertEquals(List.of(2, 1), List.of(MyWorld.order, MyWorld.level));
        assertEquals(8, world.getObjects(SnakeBody.class).size());
        Object num = one(Num.class).getImage();
        // Question 2 uses row[1] = 4: angle 4 / 3 = 1 gives 45 degrees and function 4 % 3 = 1
        // gives cosine. So Tri shows 45, and Food is expected to carry code prime[4][0] = 2.
        roundWithFood(22, 15);
        assertEquals("head1.png", snake.getImage().toString());
        assertEquals("Tri45.png", one(Tri.class).getImage().toString());
        assertTrue(Set.of("ar21.png", "a2r2.png").contains(one(Food.class).getImage().toString()));
        assertEquals("ar3.png", one(Food2.class).getImage().toString());
        assertNotSame(num, one(Num.class).getImage());
    }

    @Test
    void newFoodLandsOnlyOnFreeCells() {
        // Every cell except (10,3) and (20,12) is marked as taken, so the two new foods must land
        // on those two cells.
        for (int[] cells : MyWorld.bodyPos) {
            Arrays.fill(cells, 1);
        }
        MyWorld.bodyPos[3][10] = 0;
        MyWorld.bodyPos[12][20] = 0;
        eatAhead();
        Actor food = one(Food.class), food2 = one(Food2.class);
        assertEquals(Set.of(List.of(10, 3), List.of(20, 12)),
                Set.of(List.of(food.getX(), food.getY()), List.of(food2.getX(), food2.getY())));
    }

    @Test
    void wrongAnswerWallOrOwnBodyLoses() throws Exception {
        one(Food2.class).setLocation(6, 8);
        Runner.runRound(world);
        assertLost();

        newWorld();
        for (int i = 0; i < 8; i++) {
            press("up");
        }
        assertEquals(0, snake.getY());
        assertLost();

        newWorld();
        eatAhead();
        // After eating, the head turns up to (6,7), left to (5,7) and down onto (5,8), which the
        // lengthened body is expected to still cover.
        press("up");
        press("left");
        press("down");
        assertLost();
    }

    @Test
    void finishingTheLastQuestionWins() {
        MyWorld.order = 15;
        MyWorld.level = 3;
        eatAhead();
        assertTrue(sounds.toString().contains("cheers.wav"));
        assertEquals("head0.png", snake.getImage().toString());
        int x = snake.getX();
        Runner.runRound(world);
        assertEquals(x, snake.getX(), "the run goes on after a win");
    }

    @Test
    void newWorldStartsAFreshGame() throws Exception {
        eatAhead();
        Runner.runRound(world);
        for (int i = 0; i < 8; i++) {
            press("up");
        }
        newWorld();
        assertEquals(List.of(1, 1, 0), List.of(MyWorld.order, MyWorld.level, Snake.getDirection()));
        assertEquals(2, world.getObjects(SnakeBody.class).size());
        Runner.runRound(world);
        assertEquals(List.of(6, 8), List.of(snake.getX(), snake.getY()));
        assertEquals("a1.png", one(Food2.class).getImage().toString());
        assertEquals("Tri30.png", one(Tri.class).getImage().toString());
    }

    @Test
    void tablesHoldTheTrueValueAndOnlyWrongOnes() {
        double[] value = {0, 0.5, Math.sqrt(2) / 2, Math.sqrt(3) / 3, Math.sqrt(3) / 2, Math.sqrt(3), 1,
            (Math.sqrt(6) - Math.sqrt(2)) / 4, (Math.sqrt(6) + Math.sqrt(2)) / 4, 2 - Math.sqrt(3), 2 + Math.sqrt(3)};
        int[] angle = {30, 45, 60, 15, 75};
        // Once sorted, the question rows must be exactly 0 to 14, so each row is asked once.
        int[] asked = MyWorld.row.clone();
        Arrays.sort(asked);
        for (int r = 0; r < 15; r++) {
            assertEquals(r, asked[r]);
            double a = Math.toRadians(angle[r / 3]);
            double truth = r % 3 == 0 ? Math.sin(a) : r % 3 == 1 ? Math.cos(a) : Math.tan(a);
            for (int l = 0; l < 3; l++) {
                assertEquals(truth, value[MyWorld.prime[r][l]], 1e-9, "prime row " + r);
                assertNotEquals(truth, value[MyWorld.nonPrime[r][l]], 1e-9, "nonPrime row " + r);
            }
        }
    }
}
