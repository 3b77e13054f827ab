package com.example.thefriendlydrinkingapp;

/**
 * Abstract base for game prompts holding a topic and content string; subclasses decide how passed
 * rounds affect getExp.
 */
public abstract class Question {
    protected String topic;
    protected String content;

    Question()
    {
    }

    public String getTopic(){
        return topic;
    }

    public String getContent(){
        return content;
    }

    abstract void addRoundsPassed();
    abstract int getExp();
}
