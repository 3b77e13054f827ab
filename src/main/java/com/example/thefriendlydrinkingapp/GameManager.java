/*
 * Holds one game's state: the round limit, the caller's question list and player list, and a round
 * counter. Callers advance the round, pop questions and test isOver; the game ends when the
 * counter equals the limit or the list is empty.
 */
package com.example.thefriendlydrinkingapp;

import java.util.ArrayList;
import java.util.Random;

public class GameManager {

    //number of rounds to play
    private int number;


    //questions to be randomly selected
    private ArrayList<Question> questions;
    //list of players
    private ArrayList<Player> players;
    //rounds played so far
    private int round;

    //the generator
    private Random randomGenerator;

    public GameManager(int number, ArrayList<Question> questions, ArrayList<Player> players){
        this.number=number;
        this.questions=questions;
        this.players=players;
        this.round=0;
        randomGenerator=new Random();
    }

    boolean isOver(){
        // An equality test, so a limit of 0 ends the game before the first question.
        if(number==round)
            return true;
        else if(questions.size()<1)
            return true;
        else
            return false;
    }

    public void newRound(){
        round+=1;
    }

    public Player getRandomPlayer(){
        int n= randomGenerator.nextInt(players.size());
        return(players.get(n));
    }

    public Question popRandomQuestion(){
        // The list must not be empty, since nextInt rejects a bound of zero; removal keeps
        // questions from repeating.
        int n=randomGenerator.nextInt(questions.size());
        Question sq= questions.get(n);
        questions.remove(n);
        return sq;
    }

}
