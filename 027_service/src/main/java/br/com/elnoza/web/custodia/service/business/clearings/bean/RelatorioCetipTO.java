/*
 * Root of the Cetip report tree: a report type plus a HashMap of date groups, layered on the
 * filters inherited from RelatorioTO. Each date group holds participants, and each participant
 * holds detail rows.
 */
package br.com.elnoza.web.custodia.service.business.clearings.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RelatorioCetipTO extends RelatorioTO implements Serializable {
	private static final long serialVersionUID = -1L;
	
	private String tipoRelatorio;
	
	private HashMap<String, RelatorioCetipDataGrupoTO> relatorioCetipDataGrupoTOMap = new HashMap<String, RelatorioCetipDataGrupoTO>();
	
	public String getTipoRelatorio() {
		return this.tipoRelatorio;
	}
	
	public void setTipoRelatorio(String tipoRelatorio) {
		this.tipoRelatorio = tipoRelatorio;
	}

	public HashMap<String, RelatorioCetipDataGrupoTO> getRelatorioCetipDataGrupoTOMap() {
		return this.relatorioCetipDataGrupoTOMap;
	}
	
	/**
	 * Builds a new list from the map values on each call. The result is in HashMap iteration
	 * order, not sorted by key, and adding or removing entries in it does not touch the map.
	 */
	public List<RelatorioCetipDataGrupoTO> getRelatorioCetipDataGrupoTOList(){
		List<RelatorioCetipDataGrupoTO> retornoList = new ArrayList<RelatorioCetipDataGrupoTO>(this.relatorioCetipDataGrupoTOMap.values());
		return retornoList;
		
	}
	
	public void setRelatorioCetipDataGrupoTOMap(
			HashMap<String, RelatorioCetipDataGrupoTO> relatorioCetipDataGrupoTOMap) {
		this.relatorioCetipDataGrupoTOMap = relatorioCetipDataGrupoTOMap;
	}
	
	
}
