/*
 * Question whose getExp counts down: it starts from a random value and drops by one on each
 * addRoundsPassed call, and its content can be replaced.
 */
package com.example.thefriendlydrinkingapp;

import java.util.Random;

public class Rule extends Question {

    private int roundsPassed;
    private int exp;

    Rule(String topic, String content)
    {
        this.topic = topic;
        this.content = content;
        roundsPassed = 0;
        // nextInt(5) yields 0..4, so exp starts between 4 and 8.
        exp = new Random().nextInt(5) + 4;
    }

    int getExp()
    {
        // Remaining value, e.g. exp 6 after 2 rounds returns 4; nothing clamps it, so it reaches
        // zero and below.
        return exp-roundsPassed;
    }

    void addRoundsPassed()
    {
        this.roundsPassed++;
    }

    void changeContent(String content)
    {
        this.content = content;
    }
}
