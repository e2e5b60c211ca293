package poker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

	/**
	 * The Poker class includes all methods used by the poker games.
	 * 
	 * The Poker class implements the HandAnalyzer interface in order to find specific dups
	 * in the players hand and tell the player what kind of hand they have.  
	 * The Poker class also implements the Serializable interface.
	 */
public abstract class Poker implements HandAnalyzer, Serializable{
	
	private static final long serialVersionUID = 46L;
	public List<Player> players;
	protected Deck gameDeck;
	protected int numPlayers;
	protected int enterCashAmt;
	
	/**
	 * Constructor for the Poker class.  
	 * To ensure the deck starts off random the deal always shuffles the deck by default.
	 */
	
	public Poker(){
		this.players= new ArrayList<Player>();
		gameDeck= new Deck();
		// Shuffled once here, so every deal draws from an already shuffled deck.
		gameDeck.shuffleDeck();
		numPlayers=0;
		enterCashAmt=1500;
		
		
	}	
	
	/**
	 * Method that allows a player to enter the game with the given parameters.
	 * Note:This method does not give the player cards.
	 * @param name - the players name
	 * @param cash - the cash and amount the player enters with.
	 */
	public void enterGame(String name, int cash){
		
		Player newPlayer= new Player(name, cash);
		players.add(newPlayer);
		// getPlayer returns the first player with this name, so after a duplicate name the message
		// shows the earlier player's cash.
		System.out.println(name + " entered the game "+" with " + "$"+ this.getPlayer(name).getCash());
		// numPlayers is kept beside the public list. Adding to players directly leaves it out of
		// step until removeRangeOfPlayers.
		numPlayers++;
		System.out.println("Number of Players: " +numPlayers + "\n");
		
	}
	
	/***
	 * Method that allows a player enter a game with a predetermined cash amount
	 * @param name - the players name
	 */
	public void enterGame( String name){
		
		Player newPlayer= new Player(name,enterCashAmt);
		players.add(newPlayer);
		System.out.println(name + " entered the game "+" with " + "$"+ this.getPlayer(name).getCash());
		numPlayers++;
		System.out.println("Number of Players: " +numPlayers + "\n");
		
	}
	
	/**
	 * Method that deals a specific card to a specific player.
	 * @param name - the player's name to deal to.
	 * @param card - the card to be dealt.
	 */
	public void dealCard(String name, Card card){
			// An unknown name throws IndexOutOfBoundsException from getPlayer.
			Player plr=this.getPlayer(name);
			plr.hand.add(card);
		
		
	}
	
	public void dealCard(String name){
		
		Player plr=this.getPlayer(name);
		plr.hand.add(gameDeck.dealCard());
		System.out.println(plr.name + " was a dealt a Card");
		
	}
	
	/**
	 * Method that deals the hands of all the players.
	 */
	public abstract void dealHands();
	
	/**
	 * Method that returns the index of a specified player so that they can distinguished from other players.
	 * @param name - the name of the player we are searching for.
	 * @return
	 * returns the index of player.
	 */
	private int indexOfPlayer(String name){
		
		// Stops at the first match. With no match it returns players.size(), so getPlayer then
		// throws IndexOutOfBoundsException.
		int cnt=0;
		
		for(int i=0; ( i<this.players.size() )&& !Objects.equals(players.get(i).name, name); i++){
			cnt++;
			
		}
		
		return cnt;
		
		
	}
	
	/**
	 * Method that makes a shallow copy of a collection.
	 * @param lst - the collection to be copied.
	 * @return a copy of the collection as an array list.
	 */
	
	public <T> ArrayList<T> copy( Collection<T> lst){
		ArrayList<T> copy= new ArrayList<T>();
		for(T obj: lst){
			copy.add(obj);
		}
			
		return copy;
	}

	
	/**
	 * Shows the current hand of a player.
	 * @param name - the name of the player.
	 */
	public abstract void showHand( String name);
	
	public boolean hasPair(String name){
		Player plyr= this.getPlayer(name);
		boolean condition=false;
		ArrayList<Integer> duplicateRanks=dupRankInd(plyr.getHand());
		if(duplicateRanks!=null){
			// Exactly two positions means one pair and no other repeat. Trips give three positions
			// and a full house five.
			if(duplicateRanks.size()==2){
			condition=true;
		}
		}
	
		
		return condition;
		
	}
	
	public Card[] getPair(String name){
		Player plyr=this.getPlayer(name);
		ArrayList<Integer> handInd=dupRankInd(plyr.getHand());
		
		Card[] hand= new Card[2];
		if(this.hasPair(name)){
			
			hand[0]=plyr.getHand().get(handInd.get(0));
			hand[1]=plyr.getHand().get(handInd.get(1));
			return hand;
			
		}
		
		return null;
		
	}
	
	public boolean hasTwoPair(String name){
		Player plyr=getPlayer(name);
		ArrayList<Integer> handInd= dupRankInd(plyr.getHand());
		if(handInd==null)
			return false;
		boolean condition=false;
		int cnt=1;
		Card sampleCard= plyr.getHand().get(handInd.get(0));
		int  sampleCardRank= sampleCard.getRankInd();
		// Four positions means either two pairs or four of a kind. Counting the cards that share
		// the first card's rank tells them apart.
		if(handInd.size()==4){
			for(int i=1; i<handInd.size(); i++){
				if(sampleCardRank==(plyr.getHand().get(handInd.get(i)).getRankInd()))
					cnt++;
				}
		
			if(cnt==4){
				return false; 
			}
		
			condition=true;
		}
		
		return condition;
		
	}

	public Card[] getTwoPair(String name){
		Player plyr=getPlayer(name);
		// The sort runs before dupRankInd so that its positions match the order read below.
		Collections.sort(plyr.getHand());
		ArrayList<Integer> handInd= dupRankInd(plyr.getHand());
		Card[] hand= new Card[4];
		if(hasTwoPair(name)){
			int i=0;
			for(int index: handInd){
				hand[i]=plyr.getHand().get(index);
				i++;
				
			}
			
			return hand;
			
			
		}
		
		
		return null;
		
		
	}
	
	public boolean hasTrips(String name){
		Player plyr=getPlayer(name);
		List<Integer> dupInd= dupRankInd(plyr.getHand());
		if(dupInd!=null){
			if(dupInd.size()==3){
				return true;
				}
			
		}
		
		return false;
			
			
		
		
		
		
	}
	
	public Card[] getTrips(String name){
		Player plyr=getPlayer(name);
		ArrayList<Integer> handInd=dupRankInd(plyr.getHand());
		Card[] cards= new Card[3];
		int index=0;
		if(hasTrips(name)){
			for(int a: handInd){
				cards[index]=plyr.getHand().get(a);
					index++;
				}
			
			return cards;
			
			}
			
			return null;
			
		}

	public boolean hasFourOfAKind(String name){
		Player plyr=this.getPlayer(name);
		ArrayList<Integer> handInd= dupRankInd(plyr.getHand());
		if(handInd==null)
			return false;
		int cnt=1;
		Card sampleCard= plyr.getHand().get(handInd.get(0));
		int rank=sampleCard.getRankInd();
		// cnt reaches 4 only when there are four duplicate positions all of one rank.
		if(handInd.size()==4){
			for(int i=1; i<handInd.size(); i++){
				if(rank==(plyr.getHand().get(handInd.get(i)).getRankInd()))
					cnt++;
				}
				
			}
		
		if(cnt==4){
			return true; 
		}

		else
			return false;
		
	}
	
	public Card[] getFourOfAKind(String name){
		if(this.hasFourOfAKind(name)){
			Player plyr=getPlayer(name);
			Card[] cards= new Card[4];
			ArrayList<Integer> handInd=dupRankInd(plyr.getHand());
			for(int i=0; i<handInd.size(); i++){
				cards[i]=plyr.getHand().get(handInd.get(i));
				
			}
			return cards;
			
			
		}
		
		return null;
		
	}
	
	public boolean hasStraight(String name){
		Player plyr= getPlayer(name);

		boolean flush;
		List<Integer> ranks= this.getRanksInd(plyr.getHand());
		Collections.sort(ranks);
		ArrayList<String> suits= getHandSuits(plyr.getHand());
		// suits.get(0) throws on an empty hand.
		String sample=suits.get(0);
		flush=true; 
		for(int i=1; i<suits.size(); i++){
			if(!sample.equals(suits.get(i))){
				flush=false;
			}
			
		}
		
			for(int i=0; i<ranks.size()-1; i++){
				// Ranks must rise by exactly one. Ace is only index 12, so A-2-3-4-5 fails, and
				// any repeated rank fails.
				if(ranks.get(i+1)-ranks.get(i)!=1){
					return false;
				}
				
			}
			
			
			// A hand that is also a flush returns false, leaving it to hasStraightFlush.
			if(!flush)
				return true; 
			else
				return false;
			

		}
	
	public Card[] getStraight(String name){
		if(hasStraight(name)){
			ArrayList<Card> hand= getPlayer(name).getHand();
			// The hand must hold at most five cards to fit this array.
			Card[] cards= new Card[5];
			for(int i=0; i<hand.size(); i++)
				{
					cards[i]=hand.get(i);
				}
			
			return cards;
		}
		
		
		return null;
		
	}
	
	
	
	public boolean hasFlush(String name){
		Player plyr=getPlayer(name);
		ArrayList<String> suits= this.getHandSuits(plyr.getHand());
		boolean straight;
		String sample=suits.get(0);
		List<Integer> ranks=this.getRanksInd(this.getPlayer(name).getHand());
		Collections.sort(ranks);
		
		straight=true; 
			for(int i=0; i<ranks.size()-1; i++){
				if(ranks.get(i+1)-ranks.get(i)!=1){
					straight=false;
				}
				
			}
			
			
			
			for(int i=1; i<suits.size(); i++){
				if(!sample.equals(suits.get(i))){
					return false;
				}
		
				
			}
			// Straight flushes return false here too, for hasStraightFlush.
			if(!straight)
				return true;
			else
				return false;
			
			
	}
	
	public Card[] getFlush(String name){
		if(this.hasFlush(name)){
			ArrayList<Card> hand=new ArrayList<Card>(getPlayer(name).getHand());
			Card[] cards= new Card[5];
			for(int i=0; i<hand.size(); i++)
				{
					cards[i]=hand.get(i);
				}
			
			return cards;
			
		}
		
		
		
		return null;
	}
	
	public boolean hasFullHouse(String name){
		Player plyr=getPlayer(name);
		ArrayList<Integer> handRanks= getRanksInd(plyr.getHand());
		Collections.sort(handRanks);
		// Rank indices 0 to 12 lie in the Integer autobox cache, so == and != compare values here.
		// This branch accepts two-then-three, e.g. [3,3,7,7,7]. At least five cards are needed.
		if(handRanks.get(0)==handRanks.get(1) && handRanks.get(0)!=handRanks.get(2)){
			
			for(int i=3; i<handRanks.size(); i++){
				if(handRanks.get(2)!=handRanks.get(i))
					return false;
			}
			
			return true;
		}
		
		// Three-then-two case, e.g. [3,3,3,7,7].
		if(handRanks.get(3)==handRanks.get(4) && handRanks.get(3)!=handRanks.get(2)){
					
					for(int i=1; i<3; i++){
						if(handRanks.get(0)!=handRanks.get(i))
							return false;
					}
					
					return true;
				
			}
			
			return false;
		
	
		
	}
	
	
	public Card[] getFullHouse(String name){
		
		if(hasFullHouse(name)){
			ArrayList<Card> hand=getPlayer(name).getHand();
			Card[] cards= new Card[5];
			int cnt=0;
			for(Card cd: hand){
				cards[cnt]=cd;
				cnt++;
				
			}
			
			return cards;
			
			
		}
	return null;
	}
	

	public boolean hasStraightFlush(String name){
		Player plyr=getPlayer(name);
		ArrayList<String> suits= getHandSuits(plyr.getHand());
		List<Integer> ranks=this.getRanksInd(plyr.getHand());
		Collections.sort(ranks);
		String sample=suits.get(0);
		boolean straight=true; 
		boolean flush=true;
			for(int i=0; i<ranks.size()-1; i++){
				if(ranks.get(i+1)-ranks.get(i)!=1)
					straight=false;
				
				
			}
			
			for(int i=1; i<suits.size(); i++){
				if(!sample.equals(suits.get(i))){
					flush=false;
					}
				
				
				
			}
			
			
			// Also true for a royal flush, so hasRoyalFlush must be tested first to tell them
			// apart.
			if(straight&&flush)
				return true;
			
				return false;
			
		
		
	}
	
	public Card[] getStraightFlush(String name){
		if(hasStraightFlush(name)){
			ArrayList<Card> hand=getPlayer(name).getHand();
			Card[] cards= new Card[5];
			int cnt=0;
			for(Card cd: hand){
				cards[cnt]=cd;
				cnt++;
				
			}
			
			return cards;
			
			
		}
	return null;
	}
	
	public boolean hasRoyalFlush(String name){
		Player plyr= this.getPlayer(name);
		ArrayList<Integer> ranks= getRanksInd(plyr.getHand());
		Collections.sort(ranks);
		ArrayList<String> suits= getHandSuits(plyr.getHand());
		String sample=suits.get(0);
		// Index 8 is "10". With five consecutive ranks the hand then runs from 10 to ace.
		if(ranks.get(0)!=8)
			return false;
	
		for(int i=0; i<ranks.size()-1; i++){
			if(ranks.get(i+1)-ranks.get(i)!=1)
				return false; 
			
		}
		
		for(int i=1; i<suits.size(); i++){
			if(!sample.equals(suits.get(i))){
				return false;
				}
			
			
		}
		
		
			
				return true;
		
		
	}
	

	public Card[] getRoyalFlush(String name){
		if(hasRoyalFlush(name)){
			Player plyr= getPlayer(name);
			ArrayList<Card> cards= plyr.getHand();
			Card[] hand= new Card[5];
			int cnt=0;
			for(Card cd: cards){
				hand[cnt]=cd;
				cnt++;
			}
			
			return hand;
		}
		return null;
		
		
	}
	
	/**Method that returns an array list of integers that represent the index of the cards with duplicate ranks.
	 * @param hand - the hand to search for duplicate ranks.
	 * @return an array list of integer of the index of cards that have duplicates. (i.e 2,3 meaning found dup at index
	 * 2 and 3) if no duplicates exists return null. 
	 */
	
	protected static ArrayList<Integer> dupRankInd(ArrayList<Card> hand){
		
		// Scans once per rank 0 to 12 and resets the position counter each time, so positions come
		// grouped by ascending rank. Ranks [5,3,5,9,3] give [1,4,0,2]. A pair adds two positions,
		// trips three, quads four.
		ArrayList<Integer> ranks=getRanksInd(hand);
		ArrayList<Integer> result= new ArrayList<Integer>();
		int index=0, cnt=0, tmp=0;
		for(int i=0; i<13; i++){
			
			for(int r: ranks){
				if(r==i){
					cnt++;
					if(cnt==1){
						tmp=index;
					}
					else if(cnt==2){
						result.add(tmp);
						result.add(index);
					}
					else if(cnt>2){
						result.add(index);
					}
				}
				
					
				index++;
				
				}
			index=0;
			cnt=0;
			tmp=0;
			
		}
		
		// A non-empty result always holds at least two positions, so null means no rank repeats.
		if(result.size()>1){
			return result;
		}
		else{
			return null;
		}	
			
	}
	
	
	
	
	
	protected static ArrayList<Integer> getRanksInd(ArrayList<Card> hand){
		
		
		ArrayList<Integer> ranks= new ArrayList<Integer>(5);
		for(Card c: hand){
			
			ranks.add(c.getRankInd());
		}
		
		return ranks;
		
	}
	
	protected static ArrayList<String> getHandSuits(ArrayList<Card> hand){
		
		
		ArrayList<String> suits=new ArrayList<String>();
		for( Card  cd: hand){
			suits.add(cd.getSuit());
			
		}
		
		return suits;
	}
	
	
	/** Method that returns the Player class of player using a String.
	 * @param the players name represented by a string.
	 * @return returns the Player class reference for the player we wish to access. 
	 */
	
	public Player getPlayer( String name){
		
		int index= this.indexOfPlayer(name);
		return this.players.get(index);
	}
	
	/**Method that returns the Player class of a player using an integer
	 * @param a integer the represents the players index. 
	 * @return returns the Player class reference for the player we wish to access. 
	 */
	
	public Player getPlayer(int index){
		
		return players.get(index);
	}
	public void namePlayer(String name, int index){
		Player plyr= this.players.get(index);
		
		plyr.name=name;
		
	}
	
	public void namePlayer( String newName, String originalName){
		// Renames the first player matching originalName. An unknown name throws.
		int ind=indexOfPlayer(originalName);
		Player plyr=this.players.get(ind);
		plyr.name=newName;
		
	}
	
	/**
	 * Method that determines what type of hand a player has.
	 * @param name - the players name
	 */
	public abstract void findHand( String name);
	
	public int getNumPlayers(){
		return this.numPlayers;
	}
	
	/**
	 * Also overwrites the cash of players already seated, not only the amount for later entries.
	 */
	public void setEnterCash(int cash){
		this.enterCashAmt=cash;
		for( Player p: players){
			p.setCash(cash);
		}
		
		
	}
	
	/**
	 * from is inclusive and to is exclusive. numPlayers is re-read from the list size, so it
	 * matches again.
	 */
	public void removeRangeOfPlayers(int from, int to){
		this.players.subList(from, to).clear();
		this.numPlayers=players.size();
	}
	
	
}
