/*
 * Holds the two strings for one saved-games row; the first can be replaced through changeText1,
 * while the second is fixed at construction.
 */
package com.rs.simon.myfirstapplication;

public class SavedGamesExampleItem {

    private String mText1;
    private String mText2;

    public SavedGamesExampleItem(String text1, String text2){
        mText1 = text1;
        mText2 = text2;
    }

    public void changeText1 (String text){
        mText1 = text;

    }

    public String getText1(){
        return mText1;
    }

    public String getText2(){
        return mText2;
    }



}
