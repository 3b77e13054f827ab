/*
 * Stores a player's name, an int sex code and an alcRes double, all set once; only the name has a
 * getter.
 */
package com.example.thefriendlydrinkingapp;

public class Player {
    private String name;
    private int sex;
    private double alcRes;

    public Player(String name, int sex, double alcRes)
    {
        this.name = name;
        this.sex = sex;
        this.alcRes = alcRes;
    }

    public String getName()
    {
        return name;
    }
}
