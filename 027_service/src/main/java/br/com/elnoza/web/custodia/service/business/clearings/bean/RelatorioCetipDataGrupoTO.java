/*
 * Groups Cetip report participants under one movement date, kept in a HashMap keyed by string.
 * Putting a second participant under an existing key replaces the first. The map getter returns
 * the live map for filling, and the list getter returns a snapshot of its values.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RelatorioCetipDataGrupoTO implements Serializable {
	private static final long serialVersionUID = -1L;
	
	private String dataMovimento;
	
	private HashMap<String, RelatorioCetipParticipanteTO> relatorioCetipParticipanteTOMap = new HashMap<String, RelatorioCetipParticipanteTO>();
	
	public String getDataMovimento() {
		return this.dataMovimento;
	}
	
	public void setDataMovimento(String dataMovimento) {
		this.dataMovimento = dataMovimento;
	}
	
	public HashMap<String, RelatorioCetipParticipanteTO> getRelatorioCetipParticipanteTOMap() {
		return this.relatorioCetipParticipanteTOMap;
	}
	
	/**
	 * Copies the map values into a new ArrayList on each call. Its order follows HashMap
	 * iteration, not insertion. Changing the list leaves the map alone, but the participant
	 * objects are shared.
	 */
	public List<RelatorioCetipParticipanteTO> getRelatorioCetipParticipanteTOList(){
		List<RelatorioCetipParticipanteTO> retornoList = new ArrayList<RelatorioCetipParticipanteTO>(this.relatorioCetipParticipanteTOMap.values());
		return retornoList;
	}
	
	public void setRelatorioCetipParticipanteTOMap(HashMap<String, RelatorioCetipParticipanteTO> relatorioCetipParticipanteTOMap) {
		this.relatorioCetipParticipanteTOMap = relatorioCetipParticipanteTOMap;
	}
}
