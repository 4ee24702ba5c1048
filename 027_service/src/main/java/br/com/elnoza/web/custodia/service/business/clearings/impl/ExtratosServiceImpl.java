/*
 * Builds the data behind the statement screens: a 12-month selection list, the statement types for
 * a clearing house, and report objects for three clearing houses. Each report method loads its
 * data through the injected IExtratoDAO, then copies the search filters from the ExtratoTO onto
 * the result as display fields. Dates are formatted as day/month/year, and a missing period date
 * becomes an empty string. setExtratoDAO must be called before any DAO-backed method.
 */
package br.com.elnoza.web.custodia.service.business.clearings.impl;

import br.com.elnoza.web.custodia.service.business.clearings.IExtratosService;
import br.com.elnoza.web.custodia.service.business.clearings.bean.ExtratoTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCblcTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioCetipTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.RelatorioSelicTO;
import br.com.elnoza.web.custodia.service.business.clearings.bean.TipoExtrato;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;
import br.com.elnoza.web.custodia.service.data.dao.clearings.IExtratoDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.faces.model.SelectItem;

public class ExtratosServiceImpl implements IExtratosService
{
    private IExtratoDAO extratoDAO;
    private final static String FORMATO_DATA = "dd/MM/yyyy";
    /**
     * Index 0 is blank so that Calendar.MONTH, which is zero-based, plus one indexes the names
     * directly by month number 1 to 12.
     */
    private final static String[] meses = { "", "JANEIRO", "FEVEREIRO", "MARÇO", "ABRIL", "MAIO",
            "JUNHO", "JULHO", "AGOSTO", "SETEMBRO", "OUTUBRO", "NOVEMBRO", "DEZEMBRO" };

    /**
     * Returns exactly 12 items, starting with the current month and going backwards. Each value is
     * "month;year" and each label is "MONTHNAME-year". For example, if now is March of year Y, the
     * items are "3;Y"/"MARÇO-Y", "2;Y"/"FEVEREIRO-Y", "1;Y"/"JANEIRO-Y", then
     * "12;Y-1"/"DEZEMBRO-Y-1", and so on.
     */
    public List<SelectItem> consultarMeses()
    {
        List<SelectItem> lista = new ArrayList<SelectItem>();
        Calendar cAtual = Calendar.getInstance();

        for( int i = 0; i < 12; i++ )
        {
            lista.add(new SelectItem( String.valueOf(cAtual.get( Calendar.MONTH ) + 1 ) + ";"
                    + cAtual.get( Calendar.YEAR ), String.valueOf( meses[cAtual.get( Calendar.MONTH )+1] ) + "-"
                    + cAtual.get( Calendar.YEAR )));

            // Calendar.add rolls the year back when stepping before January, so the year in the
            // next item stays correct.
            cAtual.add( Calendar.MONTH, -1 );
        }

        return lista;
    }

    public List<TipoExtrato> consultarTipoExtrato(short camara) throws ClearingsServiceException
    {
        List<TipoExtrato> lista = extratoDAO.consultarTipoExtrato(camara);

        return lista;
    }

    /**
     * The DAO result is used directly, so a null return from consultarRelatorioExtratoCblc would
     * fail at the first setter.
     */
    public RelatorioCblcTO consultarRelatorioExtratoCblc( ExtratoTO extratoTO )
            throws ClearingsServiceException
    {
        // Recupera dados
        RelatorioCblcTO relatorioCblcTO = extratoDAO.consultarRelatorioExtratoCblc(extratoTO);

        // Completa demais campos
        SimpleDateFormat spf = new SimpleDateFormat( FORMATO_DATA );

        relatorioCblcTO.setDataMovimentoDe(extratoTO.getPeriodoInicialPesquisa() != null ? spf
                .format(extratoTO.getPeriodoInicialPesquisa()) : "");
        relatorioCblcTO.setDataMovimentoAte(extratoTO.getPeriodoFinalPesquisa() != null ? spf
                .format(extratoTO.getPeriodoFinalPesquisa()) : "");
        relatorioCblcTO.setDataMovimentoMes(extratoTO.getMesPesquisaTexto());
        relatorioCblcTO.setDataMovimentoAno(extratoTO.getAnoPesquisa());
        relatorioCblcTO.setCamara(extratoTO.getCamara());
        // Of the three report methods, only the CBLC report receives the statement type. The SELIC
        // and CETIP reports copy the same fields except this one.
        relatorioCblcTO.setTipoExtrato(extratoTO.getTipoExtrato());

        return relatorioCblcTO;
    }

    /**
     * Same steps as the CBLC method: load the report, then copy the formatted period, the month
     * text, the year and the clearing house from the filter.
     */
    public RelatorioSelicTO consultarRelatorioExtratoSelic( ExtratoTO extratoTO )
            throws ClearingsServiceException
    {
        // Recupera dados
        RelatorioSelicTO relatorioSelicTO = extratoDAO.consultarRelatorioExtratoSelic(extratoTO);

        // Completa demais campos
        SimpleDateFormat spf = new SimpleDateFormat( FORMATO_DATA );

        relatorioSelicTO.setDataMovimentoDe(extratoTO.getPeriodoInicialPesquisa() != null ? spf
                .format(extratoTO.getPeriodoInicialPesquisa()) : "");
        relatorioSelicTO.setDataMovimentoAte(extratoTO.getPeriodoFinalPesquisa() != null ? spf
                .format(extratoTO.getPeriodoFinalPesquisa()) : "");
        relatorioSelicTO.setDataMovimentoMes(extratoTO.getMesPesquisaTexto());
        relatorioSelicTO.setDataMovimentoAno(extratoTO.getAnoPesquisa());
        relatorioSelicTO.setCamara(extratoTO.getCamara());

        return relatorioSelicTO;
    }

    /**
     * Same filter-copying steps as the SELIC method, applied to the CETIP report.
     */
    public RelatorioCetipTO consultarRelatorioExtratoCetip( ExtratoTO extratoTO )
            throws ClearingsServiceException
    {
        // Recupera dados
        RelatorioCetipTO relatorioCetipTO = extratoDAO.consultarRelatorioExtratoCetip(extratoTO);

        // Completa demais campos
        SimpleDateFormat spf = new SimpleDateFormat( FORMATO_DATA );

        relatorioCetipTO.setDataMovimentoDe(extratoTO.getPeriodoInicialPesquisa() != null ? spf
                .format(extratoTO.getPeriodoInicialPesquisa()) : "");
        relatorioCetipTO.setDataMovimentoAte(extratoTO.getPeriodoFinalPesquisa() != null ? spf
                .format(extratoTO.getPeriodoFinalPesquisa()) : "");
        relatorioCetipTO.setDataMovimentoMes(extratoTO.getMesPesquisaTexto());
        relatorioCetipTO.setDataMovimentoAno(extratoTO.getAnoPesquisa());
        relatorioCetipTO.setCamara(extratoTO.getCamara());

        return relatorioCetipTO;
    }

    public void setExtratoDAO( IExtratoDAO extratoDAO )
    {
        this.extratoDAO = extratoDAO;
    }
}
