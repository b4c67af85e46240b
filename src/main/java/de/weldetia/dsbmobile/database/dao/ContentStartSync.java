/*
 * Keeps the cached Content and Start records for one guid in line with freshly supplied lists,
 * while subclasses do the storage through the abstract find, load, insert, update and delete
 * hooks. The two sync methods walk the cached list returned by loadContents or loadStarts. A
 * cached record that the actual list still contains gets updateContent or updateStart, and one it
 * lacks is deleted. The save methods write the guid onto each item, then insert it when no record
 * with that id and guid is found, or update it when the found record is not equal.
 */
package de.weldetia.dsbmobile.database.dao;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.Start;

import java.util.LinkedList;
import java.util.List;

public abstract class ContentStartSync {
	
	private final String TAG = getClass().getSimpleName();
	
	abstract void insertContent(Content content);
	
	abstract void updateContent(Content contentRemote);
	
	public abstract Content findContent(String id, String guid);
	
	public abstract List<Content> loadContents(String guid);
	
	public abstract List<Content> queryContents(String guid);
	
	/**
	 * Matching goes through contains, so whether a cached record counts as still present depends
	 * entirely on how Content defines equals. contentsActual belongs to the caller and is changed
	 * in place by removeAll.
	 */
	public void syncContents(String guid, List<Content> contentsActual) {
		List<Content> contentsCached = loadContents(guid);
		// A null cached list leaves both the store and contentsActual untouched.
		if (contentsCached != null) {
			List<Content> contentsToRemove = new LinkedList<>();
			for (Content contentCached : contentsCached) {
				boolean exists = false;
				if (contentsActual.contains(contentCached)) {
					exists = true;
					updateContent(contentCached);
				}
				if (!exists) {
					contentsToRemove.add(contentCached);
					deleteContent(contentCached);
				}
			}
			contentsActual.removeAll(contentsToRemove);
		}
	}
	
	public void saveContents(String guid, List<Content> contents) {
		for (Content content : contents) {
			saveContent(guid, content);
		}
	}
	
	public void saveContent(String guid, Content content) {
		content.setGuid(guid);
		// A null result means the content is inserted as new.
		if (findContent(content.getId(), content.getGuid()) == null) {
			insertContent(content);
		}
		else {
			Content cachedContent = findContent(content.getId(), content.getGuid());
			// An equal cached record is left alone, so saving an unchanged item writes nothing.
			if (!cachedContent.equals(content)) {
				updateContent(content);
			}
		}
	}
	
	abstract void insertStart(Start start);
	
	abstract void updateStart(Start start);
	
	abstract Start findStart(String id, String guid);
	
	public abstract List<Start> loadStarts(String guid);
	
	abstract void deleteContent(Content obj);
	
	abstract void deleteStart(Start obj);
	
	/**
	 * Works the same way as syncContents, for Start records, with the same equality-based matching
	 * and the same handling of a null cached list.
	 */
	public void syncStarts(String guid, List<Start> startsActual) {
		List<Start> startsCached = loadStarts(guid);
		if (startsCached != null) {
			List<Start> startsToRemove = new LinkedList<>();
			for (Start startCached : startsCached) {
				boolean exists = false;
				if (startsActual.contains(startCached)) {
					exists = true;
					updateStart(startCached);
				}
				if (!exists) {
					startsToRemove.add(startCached);
					deleteStart(startCached);
				}
			}
			startsActual.removeAll(startsToRemove);
		}
	}
	
	public void saveStarts(String guid, List<Start> starts) {
		for (Start start : starts) {
			saveStart(guid, start);
		}
	}
	
	public void saveStart(String guid, Start start) {
		// The guid passed in is written to every start, so all starts saved in one call share
		// it.
		start.setGuid(guid);
		if (findStart(start.getId(), start.getGuid()) == null) {
			insertStart(start);
		}
		else {
			Start cachedStart = findStart(start.getId(), start.getGuid());
			if (!cachedStart.equals(start)) {
				updateStart(start);
			}
		}
	}
}
