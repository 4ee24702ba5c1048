/*
 * Declares the statement queries: month choices as JSF SelectItem entries, statement types for a
 * short chamber id, and one report per clearing. The three report methods take the same ExtratoTO
 * and differ only in the report type they return, Cblc, Selic or Cetip. Only the month lookup
 * declares no checked exception.
 */
package br.com.elnoza.web.custodia.service.business.clearings;

import br.com.elnoza.web.custodia.service.business.clearings.bean.ExtratoTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCblcTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCetipTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioSelicTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.TipoExtrato;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;

import java.util.List;

import javax.faces.model.SelectItem;

public interface IExtratosService {
	
	List <SelectItem> consultarMeses();
	
	List<TipoExtrato> consultarTipoExtrato(short idCamara) throws ClearingsServiceException;
	
	public RelatorioCblcTO consultarRelatorioExtratoCblc(ExtratoTO extratoTO) throws ClearingsServiceException;
	
	public RelatorioSelicTO consultarRelatorioExtratoSelic(ExtratoTO extratoTO) throws ClearingsServiceException;

	public RelatorioCetipTO consultarRelatorioExtratoCetip(ExtratoTO extratoTO) throws ClearingsServiceException;
	
}
