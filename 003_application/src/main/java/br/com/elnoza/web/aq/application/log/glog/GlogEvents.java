/*
 * Maps event codes to package-name prefixes and resolves a class name to the event of the first
 * matching prefix. Each addEvent call re-sorts sortedPackages in reverse lexical order, so a
 * nested package such as a.b.c is tried before its parent a.b and the more specific mapping wins.
 */
package br.com.elnoza.web.aq.application.log.glog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GlogEvents{

	private Map<String, List<String>> eventByPackage = new HashMap<String, List<String>>();

	private Map<String, String> packageByEvent = new TreeMap<String, String>();

	private List<String> sortedPackages = new ArrayList<String>();

	public void addEvent(String eventCode, String...packages){
		List<String> pkgs = eventByPackage.get(eventCode);
		if(pkgs==null){
			pkgs = new ArrayList<String>();
			eventByPackage.put(eventCode, pkgs);
		}
		// Each argument may hold several comma-separated packages. One already under this event is
		// skipped, while one already under another event is added again and packageByEvent then
		// points it to the newer event.
		for(String joinedPkgs : packages){
			String[] joinedPkgsSplitted = joinedPkgs.split(",");
			for(String splittedPkgs : joinedPkgsSplitted){
				if(!pkgs.contains(splittedPkgs)){
					pkgs.add(splittedPkgs);
					packageByEvent.put(splittedPkgs, eventCode);
					sortedPackages.add(splittedPkgs);
				}
			}
		}
		Collections.sort(sortedPackages, Collections.reverseOrder());
		Collections.sort(pkgs, Collections.reverseOrder());
	}

	public String getEvent(String className){
		for(String pkg : sortedPackages){
			if(className.startsWith(pkg)){
				return packageByEvent.get(pkg);
			}
		}
		// Fixed fallback returned when no configured prefix matches, including when no events were
		// added.
		return "EINT0020";
	}

	public List<String> getSortedPackages() {
		return sortedPackages;
	}

	public List<String> getEvents(){
		return new ArrayList<String>(eventByPackage.keySet());
	}

	public List<String> getPackages(String eventCode){
		return new ArrayList<String>(eventByPackage.get(eventCode));
	}

}
