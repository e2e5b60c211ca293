package poker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Player class for poker game: a name, cash, a hand and the strength of the best hand.
 */
public class Player implements Serializable {
	private static final long serialVersionUID = 1L;
	// hand types from worst to best, the index orders the weights
	private static final String[] handTypes = { "high", "pair", "twoPair", "trips", "straight", "flush",
			"fullHouse", "fourOfAKind", "straightFlush", "royalFlush" };
	protected String name;
	protected ArrayList<Card> hand = new ArrayList<>();
	private int cash;
	private ArrayList<Card> bestHand = new ArrayList<>();
	private int handStrength;

	public Player(String name, int cash) {
		this.name = name;
		this.cash = cash;
	}

	public String getName() {
		return name;
	}

	public int getCash() {
		return cash;
	}

	public void setCash(int cash) {
		this.cash = cash;
	}

	public ArrayList<Card> getHand() {
		// Returns the list itself, so callers' changes alter the hand.
		return hand;
	}

	public void setHand(ArrayList<Card> hand) {
		// Keeps the given list, not a copy.
		this.hand = hand;
	}

	public void clearHand() {
		hand.clear();
	}

	// sorts the hand by rank, lowest first
	public void sortHand() {
		Collections.sort(hand);
	}

	// takes the amount from the player's cash and returns what goes into the pot
	public int bet(int amt) {
		cash -= amt;
		return amt;
	}

	public void setBestHand(ArrayList<Card> best) {
		// Copied, so later changes to the caller's list leave the best hand as set.
		bestHand = new ArrayList<>(best);
	}

	public void setHandStrength(int strength) {
		handStrength = strength;
	}

	public int getHandStrength() {
		return handStrength;
	}

	public void clearHandStrength() {
		// Zero is below every weight of a listed type, since the lowest is 1.
		handStrength = 0;
		bestHand.clear();
	}

	// one weight for the hand: a better type outranks every worse type, then the higher rank wins
	public int findWeight(String handType, int handRank) {
		// Ranks must stay 0 to 12 so types never overlap; a flush of rank 12 gives 5 * 13 + 12 + 1
		// = 78.
		return Arrays.asList(handTypes).indexOf(handType) * 13 + handRank + 1;
	}

	// the name of the hand type that a weight stands for
	public String findHandType(int weight) {
		// Reverses findWeight: (78 - 1) / 13 = 5, the flush.
		return handTypes[(weight - 1) / 13];
	}

	@Override
	public String toString() {
		return "Player [name=" + name + ", cash=" + cash + ", hand=" + hand + ", bestHand=" + bestHand
				+ ", handStrength=" + handStrength + "]";
	}
}
