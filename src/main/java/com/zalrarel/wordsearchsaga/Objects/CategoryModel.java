/*
 * Holds one word list's index and display name for the category screens.
 */
package com.zalrarel.wordsearchsaga.Objects;

public class CategoryModel {
   public int categoryId;
   public String categoryName;
}
