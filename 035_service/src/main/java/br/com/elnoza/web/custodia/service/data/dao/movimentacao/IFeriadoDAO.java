/*
 * Contract for reading the holiday records registered for a single date, implemented by
 * FeriadoDAOImpl.
 */
package br.com.elnoza.web.custodia.service.data.dao.movimentacao;

import br.com.elnoza.web.custodia.service.business.parametrizacao.feriado.bean.Feriado;

import java.util.Date;
import java.util.List;

public interface IFeriadoDAO {

    List<Feriado> obterDataFeriado(Date data);

}
