package com.example.thefriendlydrinkingapp;

/**
 * Question with no round tracking: addRoundsPassed does nothing and getExp always returns 0.
 */
public class SimpleQuestion extends Question{

    SimpleQuestion(String topic, String content)
    {
        this.topic = topic;
        this.content = content;
    }

    void addRoundsPassed()
    {

    }

    @Override
    public int getExp() {
        return 0;
    }
}
