package poker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TexasHoldem extends Poker implements Serializable {
	private static final long serialVersionUID = 1L;
	public List<Card> tableCards = new ArrayList<>();
	private int pot = 0;
	private int smallBlind;
	private int bigBlind;

	public TexasHoldem(int smallBlind, int bigBlind) {
		// creates a new game with the inputed blinds
		// enters 2 players into game
		this.smallBlind = smallBlind;
		this.bigBlind = bigBlind;

		System.out.println("---------------Welcome!!!---------------- "
				+ "\nNew Texas Holdem Game Created!!!");
		System.out.println("Small Blind: " + smallBlind + "\nBig Blind: " + bigBlind + "\n");

		// Every game starts with these two players entered by name.
		enterGame("Player 1");
		enterGame("Player 2");
	}

	@Override
	public void dealHands() {
		// deals out 2 cards to each player

		for (Player plyr : players) {
			// Each player takes both cards before the next player is dealt.
			for (int i = 0; i < 2; i++) {
				plyr.getHand().add(gameDeck.dealCard());
			}
		}
	}

	public void changeBlinds(int sm, int big) {
		// changes the blind values
		this.smallBlind = sm;
		this.bigBlind = big;

		System.out.println("Blinds have been changed to " + smallBlind + " and " + bigBlind);
	}

	public void dealFlop() {
		// burns 1 card then deals out 3 cards to the tableCards
		gameDeck.dealCard();

		for (int i = 0; i < 3; i++) {
			tableCards.add(gameDeck.dealCard());
		}

		System.out.println("Flop has been dealt!!");
		showTableCards();
	}

	public void dealTurn() {
		// burns 1 card then deals 1 card to tableCards
		gameDeck.dealCard();
		tableCards.add(gameDeck.dealCard());

		System.out.println("Turn has been dealt! ");
		showTableCards();
	}

	public void dealRiver() {
		// burns 1 card then deals 1 card to tableCards
		gameDeck.dealCard();
		tableCards.add(gameDeck.dealCard());

		System.out.println("River has been dealt!! ");
		showTableCards();
	}

	@Override
	public void showHand(String name) {
		// displays the players hole cards
		Player plyr = getPlayer(name);

		System.out.println(name + "'s" + " Cards: ");
		for (Card cd : plyr.getHand())
			System.out.print(cd + " ");
		System.out.println("\n");
	}

	public void showTableCards() {
		// displays the cards on the table
		System.out.println("Table Cards: ");

		for (Card cd : tableCards) {
			System.out.print(cd + "  ");
		}
		System.out.println("\n");
	}

	public void playerBet(String name, int amt) {
		// allows a player to bet and add to pot
		System.out.println(name + " bet " + "$" + amt);
		// The pot grows by whatever bet returns, which may differ from amt.
		pot += getPlayer(name).bet(amt);
		System.out.println("Pot size: $" + pot + "\n");
	}

	public void betSmallBlind(String name) {
		// makes player put the small blind value into the pot
		System.out.println(name + " small blind bet " + "$" + smallBlind);
		pot += getPlayer(name).bet(smallBlind);
		System.out.println("Pot size: $" + pot + "\n");
	}

	public void betBigBlind(String name) {
		// makes player put big blind value into the pot
		System.out.println(name + " big blind bet " + "$" + bigBlind);
		pot += getPlayer(name).bet(bigBlind);
		System.out.println("Pot size: $" + pot + "\n");
	}

	// finds the best hand type in the player's current hand and returns its weight
	private int getHandWeight(String name) {
		Player plyr = getPlayer(name);
		String handType;
		int handRank;

		Card[] royalFlush = getRoyalFlush(name);
		Card[] straightFlush = getStraightFlush(name);
		Card[] fourOfAKind = getFourOfAKind(name);
		Card[] fullHouse = getFullHouse(name);
		Card[] flush = getFlush(name);
		Card[] straight = getStraight(name);
		Card[] trips = getTrips(name);
		Card[] twoPair = getTwoPair(name);
		Card[] pair = getPair(name);

		// Checks run from strongest to weakest and the first match wins, so a straight flush is
		// never also scored as a flush or straight.
		if (royalFlush != null) {
			handType = "royalFlush";
			handRank = 0;
		} else if (straightFlush != null) {
			handType = "straightFlush";

			// need this to break down ties
			int largest = 0;
			for (Card cd : straightFlush) {

				int tmp = cd.getRankInd();
				if (tmp > largest)
					largest = tmp;
			}
			handRank = largest;
		} else if (fourOfAKind != null) {
			handType = "fourOfAKind";
			handRank = fourOfAKind[1].getRankInd();
		} else if (fullHouse != null) {
			handType = "fullHouse";

			// needs to find the trips in full house if theres 2 full houses
			// full house of 777 88 and 888 44 have same rank but 4 is part of
			// the pair
			int highest = 122;
			for (Card cd : fullHouse) {
				if (count(fullHouse, cd) == 3) {
					highest = cd.getRankInd();
					break;
				}
			}
			handRank = highest;
		} else if (flush != null) {
			handType = "flush";
			plyr.sortHand();

			// need this to break down ties
			int largest = 0;
			for (Card cd : flush) {

				int tmp = cd.getRankInd();
				if (tmp > largest)
					largest = tmp;
			}
			handRank = largest;
		} else if (straight != null) {
			handType = "straight";
			plyr.sortHand();

			// need this to break down ties
			int largest = 0;
			for (Card cd : straight) {

				int tmp = cd.getRankInd();
				if (tmp > largest)
					largest = tmp;
			}
			handRank = largest;
		} else if (trips != null) {
			handType = "trips";
			handRank = trips[0].getRankInd();
		} else if (twoPair != null) {
			handType = "twoPair";
			handRank = twoPair[3].getRankInd();
		} else if (pair != null) {
			handType = "pair";
			handRank = pair[0].getRankInd();
		} else {
			handType = "high";
			plyr.sortHand();
			// Index 4 assumes the hand holds exactly the five cards of one combo.
			handRank = plyr.getHand().get(4).getRankInd();
		}

		// calculate the weights
		return plyr.findWeight(handType, handRank);
	}

	@Override
	public void findHand(String name) {
		Player plyr = getPlayer(name);

		// copy of player's hole cards
		ArrayList<Card> holeCards = new ArrayList<>(plyr.getHand());
		// The hand is emptied because each 5-card combo is written into it below and getHandWeight
		// reads the player's current hand.
		plyr.clearHand();

		// combines hole cards with table cards
		// makes list of 7 cards to go through combinations
		ArrayList<Card> allCards = new ArrayList<>(holeCards);
		for (Card cd : tableCards) {
			allCards.add(cd);
		}

		try { // find the ways to make 5 card combos and keeps the hand with max
				// strength
			Set<Set<Card>> cardCombos = Combinations.comboNoRep(allCards, 5, 7, 1, new HashSet<>(), 0);

			int weight = 0;

			// Only a strictly greater weight replaces the best hand, so among equal weights the
			// first combo seen is kept; if no combo weighs above 0, the strength stays 0 and the
			// best hand is never set.
			for (Set<Card> cardSet : cardCombos) {
				plyr.setHand(new ArrayList<>(cardSet));
				int tmp = getHandWeight(name);
				if (tmp > weight) {
					weight = tmp;
					plyr.setBestHand(plyr.getHand());
				}
			}

			plyr.setHandStrength(weight);
			System.out.println(name + " has a " + plyr.findHandType(weight) + " has a hand strength of "
					+ plyr.getHandStrength() + "\n");

			// puts the hole cards back into the hand
			plyr.getHand().clear();
			plyr.setHand(holeCards);
		} catch (Exception e) {
			e.printStackTrace();
			// Even on failure the hole cards go back, otherwise the hand would be left holding
			// whichever combo was in it.
			plyr.setHand(holeCards);
		}
	}

	public void reset() {
		// empties the card decks and replaces them
		pot = 0;
		tableCards.clear();
		gameDeck.resetDeck();

		// players empty their hands and hand strength
		for (Player plyr : players) {
			plyr.clearHand();
			plyr.clearHandStrength();
		}
	}

	public void setBlinds(int small, int big) {
		smallBlind = small;
		bigBlind = big;
	}

	/**
	 * Counts cards that compare equal to card under Card's own ordering, not only identical
	 * objects.
	 */
	private static int count(Card[] lst, Card card) {
		int cnt = 0;
		for (Card cd : lst) {
			if (cd.compareTo(card) == 0)
				cnt++;
		}
		return cnt;
	}

	public boolean findWinner() {
		// finds the player with the highest hand strength and declares them
		// winner
		// if there is a tie returns false then
		List<Player> highestPlayers = new ArrayList<>();
		boolean tie = false;

		// if we have a tie, find the higher card on each hand
		Collections.sort(players, new handComparator());
		highestPlayers.add(players.get(numPlayers - 1));
		int bestHandStrength = players.get(numPlayers - 1).getHandStrength();
		// With two players only the one other player can tie the best strength.
		if (numPlayers != 2) {
			for (int i = numPlayers - 2; i >= 0; i--) {
				if (players.get(i).getHandStrength() == bestHandStrength) {
					highestPlayers.add(players.get(i));
				}
			}
		} else {
			if (players.get(0).getHandStrength() == bestHandStrength) {
				highestPlayers.add(players.get(0));
			}
		}

		Player winner;
		// makes sure theres a tie for the same hand then finds if the highest
		// card. this way it encompasses 1 winner games and games with players
		// on the same hand type
		if (highestPlayers.size() != 1) {
			tie = true;
			winner = highestPlayers.get(0);
			// The hands here are the restored hole cards, so index 1 is the second hole card after
			// sorting.
			Collections.sort(winner.getHand());
			boolean split = false;
			for (int i = 1; i < highestPlayers.size(); i++) {

				// compares the second card of each sorted hand for the tie breaker
				Collections.sort(highestPlayers.get(i).getHand());
				Card highCard = highestPlayers.get(i).getHand().get(1);
				if (highCard.compareTo(winner.getHand().get(1)) > 0) {
					winner = highestPlayers.get(i);
					// A strictly higher card clears any split found against the previous leader.
					split = false;
				} else if (highCard.compareTo(winner.getHand().get(1)) == 0) {
					split = true;
				}
			}
			if (split) {
				System.out.println("we have a tie no winner!!");
				System.out.println("Pot will be split :(");
				// Returns false on a split pot and true when one winner is named.
				return false;
			}
		} else {
			winner = highestPlayers.get(0);
		}
		if (tie) {
			System.out.println(winner.getName() + " has won the hand with a "
					+ winner.findHandType(winner.getHandStrength()) + " with a high card of " + winner.getHand().get(1));
		} else {
			System.out.println(
					winner.getName() + " has won the hand with a " + winner.findHandType(winner.getHandStrength()));
		}

		return true;
	}

	@Override
	public String toString() {
		return "TexasHoldem [" + (tableCards != null ? "tableCards=" + tableCards + ", " : "") + "pot=" + pot
				+ ", smallBlind=" + smallBlind + ", bigBlind=" + bigBlind + ", enterCashAmt=" + enterCashAmt + ", "
				+ (players != null ? "players=" + players + ", " : "")
				+ (gameDeck != null ? "gameDeck=" + gameDeck + ", " : "") + "numPlayers=" + numPlayers + "]";
	}
}
