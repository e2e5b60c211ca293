/*
 * Models a playing card as a rank index 0–12 and a suit index 0–3, with their text labels looked
 * up from the two static tables; a card prints as rank then suit, such as "10h".
 */
package poker;

import java.io.Serializable;
import java.util.Random;

/**
 * Card class for poker game
 */


	public class Card implements Comparable<Card>, Serializable{
		private static final long serialVersionUID = 11L;
		private String rk;
		private String st;
		protected int rankInd;
		protected int suitInd;
		private static String[] suit= {"h","d","c", "s"};
		private static String[] rank= {"2","3","4","5","6","7","8","9", "10", "j","q","k","a"};
		Random numGen= new Random();
		
		/**
		 * Both arguments are table indexes, so a rank outside 0–12 or a suit outside 0–3 throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public Card( int rk, int st){
			this.rk=rank[rk];
			this.st=suit[st];
			rankInd=rk;
			suitInd=st;
			
		}
		
		/**
		 * Rank and suit are picked independently at random, so two cards made this way can be
		 * equal.
		 */
		public Card(){
			int rankIndex = numGen.nextInt(13);
			int suitIndex = numGen.nextInt(4);
			this.rk= rank[rankIndex];
			this.st= suit[suitIndex];
			rankInd=rankIndex;
			suitInd=suitIndex;
		}
		
		
		public String getRank(){
			return rk;
		}
		
		public int getRankInd(){
			return rankInd;
		}
		
		public String getSuit(){
			return st;
			
		}
		
		public String toString(){
			return rk +  st;
			
		}
		
		/**
		 * Compares two cards by rank.
		 */
		public int compareTo(Card card){
			// Orders by rank index alone, so "a" (12) beats "k" (11), and suit is ignored.
			int equal=0;
			int less= -1;
			int greater=1;
			if(this.getRankInd()>card.getRankInd())
				return greater;
			else if (this.getRankInd()<card.getRankInd())
				return less;
			else 
				return equal;
			
		}
		
		/**
		 * Checks whether two cards have the same rank and suit.
		 */
		
		public boolean equals(Object obj){
			if(obj==null) return false;
			if(!(obj instanceof Card))
					return false;
			
			Card card= (Card)obj;
			if(this.rankInd==card.rankInd&&this.st.equals(card.st)){
				return true;
			}
			
				return false;
			}
		
		
		public int hashCode(){
			// For "ks" this gives 11*3=33.
			return rankInd*suitInd;
		}
		
		
		
}
