/*
 * Holds the categories as a static ArrayList of six CatItems with ids 1 to 6, and each LoadModel
 * call rebuilds it.
 */
package com.application.imagestorybook;

import java.util.ArrayList;
import java.util.Iterator;

public class Model {

	
	public static ArrayList<CatItem> Items;
	public static void LoadModel(){
		Items=new ArrayList<CatItem>();
		Items.add(new CatItem(1, "cat1.png", "القسم الأول", "CAT1"));
		Items.add(new CatItem(2, "cat2.png", "القسم الثاني", "CAT2"));
		Items.add(new CatItem(3, "cat3.png", "القسم الثالث", "CAT3"));
		Items.add(new CatItem(4, "cat4.png", "القسم الرابع", "CAT4"));
		Items.add(new CatItem(5, "cat5.png", "القسم الخامس", "CAT5"));
		Items.add(new CatItem(6, "cat6.png", "الفهرس", "CAT6"));


	}
	/**
	 * Linear search by Id that returns the first match, or null for an unknown id such as 7.
	 */
	public static CatItem GetbyId(int Id) {
		Iterator<CatItem> iterator = Items.iterator();
		while (iterator.hasNext()) {
			CatItem item = iterator.next();
			if (item.Id == Id) {
				return item;
			}
		}
		return null;
	}
	
	
	
}
