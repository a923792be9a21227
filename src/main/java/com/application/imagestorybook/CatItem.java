package com.application.imagestorybook;

/**
 * One category of Model: its id, picture (an asset file name), title and asset folder.
 */
public class CatItem {

	/**
	 * Id is what CatItemAdapter receives as a decimal string and looks up with Model.GetbyId.
	 */
	public int Id;
	public String ImageName;
	public String Title;
	public String FolderName;

	public CatItem(int Id, String ImageName, String Title, String FolderName) {
		this.Id = Id;
		this.ImageName = ImageName;
		this.Title = Title;
		this.FolderName = FolderName;
	}
}
