import poker.TexasHoldem;

// Example: plays one hand of Texas Holdem between the two players that the game seats.
public class PlayHand {

	public static void main(String[] args) {
		// The two numbers are the small and big blinds, 10 and 20.
		TexasHoldem game = new TexasHoldem(10, 20);
		game.betSmallBlind("Player 1");
		game.betBigBlind("Player 2");

		game.dealHands();
		game.showHand("Player 1");
		game.showHand("Player 2");

		game.dealFlop();
		game.playerBet("Player 1", 50);
		game.playerBet("Player 2", 50);
		game.dealTurn();
		game.dealRiver();

		// Each hand strength must be found before findWinner compares them.
		game.findHand("Player 1");
		game.findHand("Player 2");
		game.findWinner();
	}
}
