/*
 * Maps a chapter's type string to a CourseLessonType through one lazily built shared map, which is
 * filled with the built-in extensions on first access. Lookups lowercase the key and return null
 * for any string that is not in the map. The other methods change that same shared map for every
 * caller.
 */
package com.SelbeRia;

import java.util.HashMap;

import com.SelbeRia.SelbeRia.CourseLessonType;

public class CourseLessonTypeMapController {

	private HashMap<String, CourseLessonType> typeMap;
	private static CourseLessonTypeMapController mapControllerInstance = null;
	
	/**
	 * Not synchronized: the first call builds and fills the map, and later calls return the same
	 * instance.
	 */
	public static CourseLessonTypeMapController getMapController()
	{
		if(mapControllerInstance == null)
		{
			mapControllerInstance = new CourseLessonTypeMapController();
			mapControllerInstance.typeMap = new HashMap<String, SelbeRia.CourseLessonType>();
			mapControllerInstance.typeMap.put("jgc", CourseLessonType.JGC);
			mapControllerInstance.typeMap.put("wmv", CourseLessonType.VIDEO);
			mapControllerInstance.typeMap.put("rmvb", CourseLessonType.VIDEO);
			mapControllerInstance.typeMap.put("avi", CourseLessonType.VIDEO);
			mapControllerInstance.typeMap.put("mp4", CourseLessonType.VIDEO);
			mapControllerInstance.typeMap.put("pdf", CourseLessonType.PDF);
			mapControllerInstance.typeMap.put("doc", CourseLessonType.DOC);
			mapControllerInstance.typeMap.put("docx", CourseLessonType.DOC);
			mapControllerInstance.typeMap.put("ppt", CourseLessonType.PPT);
			mapControllerInstance.typeMap.put("pptx", CourseLessonType.PPT);
			mapControllerInstance.typeMap.put("xlsx", CourseLessonType.EXCEL);
			mapControllerInstance.typeMap.put("xls", CourseLessonType.EXCEL);
			mapControllerInstance.typeMap.put("t", CourseLessonType.TXT);
			mapControllerInstance.typeMap.put("com", CourseLessonType.NET);
		}
		return mapControllerInstance;
	}
	
	/**
	 * Returns null for unknown strings, and a null argument throws NullPointerException.
	 */
	public CourseLessonType getTypeEnum(String typeString)
	{
		return mapControllerInstance.typeMap.get(typeString.toLowerCase());
	}
	
	public void addTypeMap(String typeString, CourseLessonType type)
	{
		// Existing keys are kept, so this cannot change the type of a mapping that is already
		// present.
		if(!mapControllerInstance.typeMap.containsKey(typeString))
		{
			mapControllerInstance.typeMap.put(typeString, type);
		}
	}
	
	public void removeAll()
	{
		mapControllerInstance.typeMap.clear();
	}
	
	public void removeType(String typeString)
	{
		mapControllerInstance.typeMap.remove(typeString.toLowerCase());
	}
}
