package br.com.elnoza.web.custodia.service.business.movimentacao;

import br.com.elnoza.web.custodia.service.business.parametrizacao.feriado.bean.Feriado;

import java.util.Date;
import java.util.List;

/**
 * Service for holiday lookups; returns a list, since one date may match more than one holiday
 * record.
 */
public interface IFeriadoService {
	
	/**
	 * Metodo para obter um feriado pela data feriado.
	 * 
	 * @param dataFeriado data do feriado.
	 * @return lista de feriados.
	 */
	List<Feriado> obterDataFeriado(Date dataFeriado);
}
