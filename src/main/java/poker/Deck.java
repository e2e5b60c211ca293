package poker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Deck class for poker game: the 52 cards, dealt from the top.
 */
public class Deck implements Serializable {
	private static final long serialVersionUID = 1L;
	private ArrayList<Card> cards = new ArrayList<>();

	public Deck() {
		// Builds 52 cards, ranks 0 to 12 with suits 0 to 3, in order until shuffled.
		for (int rank = 0; rank < 13; rank++) {
			for (int suit = 0; suit < 4; suit++) {
				cards.add(new Card(rank, suit));
			}
		}
	}

	public void shuffleDeck() {
		Collections.shuffle(cards);
	}

	// takes the top card off the deck
	public Card dealCard() {
		// The top is the list's end; an empty deck throws IndexOutOfBoundsException.
		return cards.remove(cards.size() - 1);
	}

	// brings back all 52 cards, shuffled
	public void resetDeck() {
		// Dealt cards are not put back; a fresh full list replaces the old one.
		cards = new Deck().cards;
		shuffleDeck();
	}

	@Override
	public String toString() {
		return "Deck [cards=" + cards + "]";
	}
}
