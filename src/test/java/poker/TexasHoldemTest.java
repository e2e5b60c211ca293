/*
 * Drives a two-seat game with blinds 10 and 20 through its public calls and its tableCards and
 * gameDeck fields. Each test sets up cards either by dealing off the deck or by placing chosen
 * cards with the hand and table helpers. It then checks cash, card counts, hand strengths or
 * printed text. Printed text is caught by swapping System.out, and the deck size is read from the
 * deck's text form, so both depend on those output formats.
 */
package poker;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

// The jobs of a Texas Holdem game, through its public calls.
class TexasHoldemTest {
	private static final String P1 = "Player 1", P2 = "Player 2";
	private TexasHoldem game = new TexasHoldem(10, 20);

	// returns what the calls print
	private static String printed(Runnable calls) {
		// The old stream is kept so the finally block restores it even when the calls throw;
		// without that, later tests would keep printing into this buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			calls.run();
		} finally {
			System.setOut(out);
		}
		return buf.toString();
	}

	// gives the player these cards, as rank and suit index pairs
	private void hand(String name, int... rankSuit) {
		// Clearing first lets one test give a player several hands in turn. The given cards do not
		// come off the deck: in the dealing test a given card plus one dealt card lower the deck
		// by only one.
		game.getPlayer(name).clearHand();
		for (int i = 0; i < rankSuit.length; i += 2)
			game.dealCard(name, new Card(rankSuit[i], rankSuit[i + 1]));
	}

	// lays these cards on the table, as rank and suit index pairs
	private void table(int... rankSuit) {
		for (int i = 0; i < rankSuit.length; i += 2)
			game.tableCards.add(new Card(rankSuit[i], rankSuit[i + 1]));
	}

	/**
	 * Counts the commas in the deck's text, so "Deck [cards=[ah, kh]]" splits into 2.
	 */
	private static int cardsIn(Deck deck) {
		return deck.toString().split(",").length;
	}

	@Test
	void startSeatsTwoPlayersWith1500() {
		assertEquals(2, game.getNumPlayers());
		assertEquals(1500, game.getPlayer(P1).getCash());
		assertEquals(1500, game.getPlayer(P2).getCash());
	}

	@Test
	void playersEnterAreNamedAndRemoved() {
		// Ann gets the default 1500 and Bob the 300 given. setEnterCash(200) also changes Player
		// 1, so it applies to seated players as well as later ones. Removing range 0 to 2 from
		// five players drops only indices 0 and 1, which leaves Cy, Di and Ed.
		game.enterGame("Ann");
		game.enterGame("Bob", 300);
		assertEquals(4, game.getNumPlayers());
		assertEquals(1500, game.getPlayer("Ann").getCash());
		assertEquals(300, game.getPlayer(3).getCash());
		game.namePlayer("Cy", 2);
		game.namePlayer("Di", "Bob");
		assertSame(game.getPlayer(2), game.getPlayer("Cy"));
		assertSame(game.getPlayer(3), game.getPlayer("Di"));
		game.setEnterCash(200);
		game.enterGame("Ed");
		assertEquals(200, game.getPlayer(P1).getCash());
		assertEquals(200, game.getPlayer("Ed").getCash());
		game.removeRangeOfPlayers(0, 2);
		assertEquals(3, game.getNumPlayers());
		assertEquals("Cy", game.getPlayer(0).getName());
	}

	@Test
	void dealingGivesCardsOffTheDeck() {
		game.dealHands();
		Set<Card> dealt = new HashSet<>(game.getPlayer(P1).getHand());
		dealt.addAll(game.getPlayer(P2).getHand());
		assertEquals(4, dealt.size());
		// 52 cards less two hole cards for each of the two players leaves 48.
		assertEquals(48, cardsIn(game.gameDeck));
		game.dealCard(P1, new Card(12, 0));
		game.dealCard(P1);
		assertEquals(47, cardsIn(game.gameDeck));
		List<Card> hand = game.getPlayer(P1).getHand();
		assertEquals(4, hand.size());
		// The given ace of hearts was the third card, so it prints as ah at index 2.
		assertTrue(printed(() -> game.showHand(P1)).contains(hand.get(0) + " " + hand.get(1) + " ah " + hand.get(3)));
	}

	@Test
	void boardBurnsAndDealsWithoutRepeats() {
		game.dealHands();
		game.dealFlop();
		assertEquals(3, game.tableCards.size());
		// The flop takes 4 cards from 48, a burn plus three. The turn and river each burn one
		// more, so the deck ends at 40.
		assertEquals(44, cardsIn(game.gameDeck));
		game.dealTurn();
		game.dealRiver();
		assertEquals(5, game.tableCards.size());
		assertEquals(40, cardsIn(game.gameDeck));
		Set<Card> seen = new HashSet<>(game.tableCards);
		seen.addAll(game.getPlayer(P1).getHand());
		seen.addAll(game.getPlayer(P2).getHand());
		assertEquals(9, seen.size());
		assertTrue(printed(game::showTableCards).contains(game.tableCards.get(4).toString()));
	}

	@Test
	void betsMoveCashIntoThePot() {
		// Player 1 pays 10, then 50, then the new big blind of 50, which leaves 1390. Player 2
		// pays 20, then the new small blind of 100, which leaves 1380. The pot holds
		// 10+20+50+50+100 = 230.
		game.betSmallBlind(P1);
		game.betBigBlind(P2);
		game.playerBet(P1, 50);
		game.changeBlinds(25, 50);
		game.betBigBlind(P1);
		game.setBlinds(100, 200);
		assertTrue(printed(() -> game.betSmallBlind(P2)).contains("Pot size: $230"));
		assertEquals(1390, game.getPlayer(P1).getCash());
		assertEquals(1380, game.getPlayer(P2).getCash());
	}

	@Test
	void handAnalysisFindsEachHandType() {
		hand(P1, 0, 0, 0, 1, 3, 2, 5, 3, 7, 0);
		assertArrayEquals(new Card[] { new Card(0, 0), new Card(0, 1) }, game.getPair(P1));
		assertFalse(game.hasTwoPair(P1) || game.hasTrips(P1));
		hand(P1, 3, 2, 0, 1, 3, 3, 0, 0, 7, 0);
		// The two pairs come back lowest rank first, and within a rank in the order the cards were
		// given.
		assertArrayEquals(new Card[] { new Card(0, 1), new Card(0, 0), new Card(3, 2), new Card(3, 3) },
				game.getTwoPair(P1));
		assertFalse(game.hasPair(P1) || game.hasFourOfAKind(P1));
		hand(P1, 0, 0, 0, 1, 0, 2, 5, 3, 7, 0);
		assertEquals(3, game.getTrips(P1).length);
		assertFalse(game.hasPair(P1) || game.hasFullHouse(P1));
		hand(P1, 0, 0, 0, 1, 0, 2, 0, 3, 7, 0);
		assertEquals(4, game.getFourOfAKind(P1).length);
		assertFalse(game.hasTwoPair(P1));
		hand(P1, 0, 0, 0, 1, 5, 2, 5, 3, 5, 0);
		assertNotNull(game.getFullHouse(P1));
		assertFalse(game.hasTrips(P1) || game.hasTwoPair(P1));
		hand(P1, 3, 0, 4, 1, 5, 2, 6, 3, 7, 0);
		assertNotNull(game.getStraight(P1));
		assertFalse(game.hasFlush(P1));
		hand(P1, 0, 0, 4, 0, 5, 0, 6, 0, 12, 0);
		assertNotNull(game.getFlush(P1));
		assertFalse(game.hasStraight(P1) || game.hasFullHouse(P1));
		hand(P1, 3, 0, 4, 0, 5, 0, 6, 0, 7, 0);
		assertNotNull(game.getStraightFlush(P1));
		// Here the hand types do not overlap: a straight flush counts as neither a straight nor a
		// flush, and it is not royal without ranks 8 to 12.
		assertFalse(game.hasStraight(P1) || game.hasFlush(P1) || game.hasRoyalFlush(P1));
		hand(P1, 12, 0, 8, 0, 9, 0, 10, 0, 11, 0);
		assertNotNull(game.getRoyalFlush(P1));
	}

	@Test
	void findHandPicksTheBestFiveOfSeven() {
		hand(P1, 12, 0, 11, 0);
		// The hole cards give hearts 12 and 11, and the table adds three more hearts, so the flush
		// outranks the pair of rank 1.
		table(0, 0, 5, 0, 7, 0, 1, 2, 1, 1);
		assertTrue(printed(() -> game.findHand(P1)).contains("Player 1 has a flush has a hand strength of"));
		Player plyr = game.getPlayer(P1);
		assertEquals("flush", plyr.findHandType(plyr.getHandStrength()));
		// findHand keeps the two hole cards as they were.
		assertEquals(List.of(new Card(12, 0), new Card(11, 0)), plyr.getHand());
	}

	@Test
	void findHandBeforeTheRiverKeepsTheHoleCards() {
		game.dealHands();
		game.dealFlop();
		// Before the river the player has only five cards, two hole and three flop.
		List<Card> hole = List.copyOf(game.getPlayer(P1).getHand());
		game.findHand(P1);
		assertEquals(hole, game.getPlayer(P1).getHand());
	}

	@Test
	void findHandTellsAStraightFlushFromARoyalFlush() {
		hand(P1, 3, 0, 4, 0);
		table(5, 0, 6, 0, 7, 0, 0, 1, 0, 2);
		assertTrue(printed(() -> game.findHand(P1)).contains("Player 1 has a straightFlush"));
	}

	// hole cards kh 3d for Player 1 and the given rank with 3s for Player 2, table 9h 9c 2h 4s 6d
	private boolean findWinner(int rankOfP2) {
		game.reset();
		hand(P1, 11, 0, 1, 1);
		hand(P2, rankOfP2, 3, 1, 3);
		table(7, 0, 7, 2, 0, 0, 2, 3, 4, 1);
		game.findHand(P1);
		game.findHand(P2);
		return game.findWinner();
	}

	@Test
	void findWinnerNamesTheBestHandThenTheHigherHoleCard() {
		assertTrue(printed(() -> assertTrue(findWinner(7))).contains("Player 2 has won the hand with a trips"));
		assertTrue(printed(() -> assertTrue(findWinner(10)))
				.contains("Player 1 has won the hand with a pair with a high card of kh"));
		assertTrue(printed(() -> assertFalse(findWinner(11))).contains("Pot will be split"));
	}

	@Test
	void resetStartsANewHand() {
		game.betSmallBlind(P1);
		game.dealHands();
		game.dealFlop();
		game.dealTurn();
		game.dealRiver();
		game.findHand(P1);
		game.reset();
		assertTrue(game.toString().contains("pot=0"));
		assertTrue(game.tableCards.isEmpty());
		assertTrue(game.getPlayer(P1).getHand().isEmpty());
		assertEquals(0, game.getPlayer(P1).getHandStrength());
		// Dealing 52 distinct cards shows that reset refilled the whole deck.
		Set<Card> deck = new HashSet<>();
		for (int i = 0; i < 52; i++)
			deck.add(game.gameDeck.dealCard());
		assertEquals(52, deck.size());
	}

	@Test
	void toStringShowsPlayersAndDeck() {
		hand(P1, 12, 0);
		String state = game.toString();
		assertTrue(state.contains("players=[Player [name=Player 1, cash=1500, hand=[ah]"));
		assertTrue(state.contains("gameDeck=Deck [cards=["));
	}

	@Test
	void savedGameReadsBackAndPlaysOn() throws Exception {
		game.betBigBlind(P1);
		game.dealHands();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(game);
		}
		String hole = game.getPlayer(P1).getHand().toString();
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			game = (TexasHoldem) in.readObject();
		}
		assertEquals(hole, game.getPlayer(P1).getHand().toString());
		// After reading the saved game back, Player 1 has 1500 less the big blind of 20, and play
		// continues from the restored deck.
		assertEquals(1480, game.getPlayer(P1).getCash());
		game.dealFlop();
		game.dealTurn();
		game.dealRiver();
		game.findHand(P1);
		game.findHand(P2);
		assertTrue(game.getPlayer(P2).getHandStrength() > 0);
		assertTrue(printed(game::findWinner).matches("(?s).*(has won the hand with a|Pot will be split).*"));
	}
}
