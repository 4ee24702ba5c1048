/*
 * Declares the holiday lookup for a single date, which returns every Feriado entry recorded for
 * that day.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.parametrizacao.feriado.bean.Feriado;

import java.util.Date;
import java.util.List;

public interface IFeriadoDAO {

    @SuppressWarnings("unchecked")
    List<Feriado> obterDataFeriado(Date data);
}
