/*
 * Holds one time string for each difficulty: easy, medium and hard.
 */
package com.example.wordsearch2.common;

public class TimeCategoryWise {

	public String easytime;
	public String mediumTime;
	public String hardTime;

}
