package br.com.elnoza.web.custodia.service.business.relatorio.impl;

import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoCotistaFundo;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.PosicaoNota;
import br.com.elnoza.web.custodia.service.business.relatorio.IPosicaoCotistaService;
import br.com.elnoza.web.custodia.service.data.dao.relatorio.IPosicaoCotistaDAO;
import br.com.elnoza.web.custodia.service.webservices.relatorio.IRelatoriosWebservices;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Nome: PosicaoCotistaServiceImpl
 *
 * Finalidade: Implementar as regras de negocio para popular os objetos PosicaoCotistaFundo e objetos relacionados.
 *
 */
public class PosicaoCotistaServiceImpl implements IPosicaoCotistaService {

	/** vlr dias primeira faixa ir. */
	private static final int DIAS_PRI_FAIXA_IR = 180;
	/** vlr dias segunda faixa ir. */
	private static final int DIAS_SEG_FAIXA_IR = 360;
	/** vlr dias terceira faixa ir. */
	private static final int DIAS_TER_FAIXA_IR = 720;
	
	/**
	 * Instancia do atributo posicaoCotistaDAO
	 */
	private IPosicaoCotistaDAO posicaoCotistaDAO;	
	
	/**
	 * Instancia do atribudo relatoriosWebservices.
	 */
	private IRelatoriosWebservices relatoriosWebservices;
	
	/**
	 * Metodo get recuperando o atributo posicaoCotistaDAO
	 * @return posicaoCotistaDAO
	 */
	public IPosicaoCotistaDAO getPosicaoCotistaDAO() {
		return posicaoCotistaDAO;
	}
	/**
	 * Metodo set para alterar o atributo posicaoCotistaDAO
	 * @param pPosicaoCotistaDAO
	 */
	public void setPosicaoCotistaDAO(IPosicaoCotistaDAO pPosicaoCotistaDAO) {
		this.posicaoCotistaDAO = pPosicaoCotistaDAO;
	}
	
	/**
	 * Metodo opbter a posicao dos fundos do cotista
	 */
	@Override
	public List<PosicaoCotistaFundo> obterPosicaoCotista(Cotista pCotista, Date pDataPosicao, String posicaoOnline) throws ParseException, Exception{
		
		// The position comes from the webservice, not from the DAO held by this class;
		// relatoriosWebservices must be set first or this throws NullPointerException.
		return relatoriosWebservices.obterPosicaoCotista(pCotista, pDataPosicao, posicaoOnline);
	}
	
	/**
	 * Metodo opbter a posicao das notas de investimento
	 */
	@Override
	public List<PosicaoNota> obterPosicaoNota(Cotista pCotista, Date pDataPosicao, Fundo fundo,String posicaoOnline){
		// Also served by the webservice; fundo narrows the notes to one fund, and posicaoOnline is
		// forwarded as given.
		return relatoriosWebservices.obterPosicaoNota(pCotista, pDataPosicao, fundo,posicaoOnline);
	}
	
	/**
	 * Obter detalhe posicao nota.
	 *
	 * @param posicaoNota the posicao nota
	 * @param pDataPosicao the data posicao
	 * @param posicaoOnline the posicao online
	 * @return the posicao nota
	 */
	@Override
	public PosicaoNota obterDetalhePosicaoNota(PosicaoNota posicaoNota, Date pDataPosicao,String posicaoOnline){
		// Returns whatever the webservice returns for the note; whether the argument object itself
		// is filled is decided there.
		return relatoriosWebservices.obterDetalhePosicaoNota(posicaoNota, pDataPosicao,posicaoOnline);
	}
	
	/**
	 * Processar data fim ir.
	 *
	 * @param dtAplicacao the dt aplicacao
	 * @param dtPosicao the dt posicao
	 * @return the date
	 */
	@SuppressWarnings("unused")
	private Date processarDataFimIR(Date dtAplicacao, Date dtPosicao){
		Date dataRetorno = null;
		
		// Whole days from application to position date, truncated toward zero; a position date
		// earlier than the application gives a negative count, which falls into the first band.
		int diff = this.daysBetween(dtAplicacao, dtPosicao);
		
		Calendar calendar = GregorianCalendar.getInstance();
    	calendar.setTime(dtAplicacao);
    	
		// Bands are upper-inclusive: 180 days is still the first band, 181 the second. The end
		// date is the application date plus the band limit plus one day, e.g. application on day 0
		// and diff 200 gives day 361.
		if(diff <= DIAS_PRI_FAIXA_IR){
			calendar.add(Calendar.DAY_OF_YEAR, DIAS_PRI_FAIXA_IR + 1);
			dataRetorno = calendar.getTime();
		}else if(diff > DIAS_PRI_FAIXA_IR && diff <= DIAS_SEG_FAIXA_IR){
			calendar.add(Calendar.DAY_OF_YEAR, DIAS_SEG_FAIXA_IR + 1);
			dataRetorno = calendar.getTime();
		}else if(diff > DIAS_SEG_FAIXA_IR && diff <= DIAS_TER_FAIXA_IR){
			calendar.add(Calendar.DAY_OF_YEAR, DIAS_TER_FAIXA_IR + 1);
			dataRetorno = calendar.getTime();
		}
		
		return dataRetorno;
		
	}
	
	/**
	 * Days between.
	 *
	 * @param dataInicio the data inicio
	 * @param dataTermino the data termino
	 * @return the int
	 */
	private int daysBetween(Date dataInicio, Date dataTermino){
    	// Divides raw milliseconds by 86,400,000, so a clock change between the two dates can
    	// shift the count by one day; the cast to int truncates rather than rounds.
    	return (int)((dataTermino.getTime() - dataInicio.getTime()) / (1000 * 60 * 60 * 24));
    }
	
	/**
	 * Set: relatoriosWebservices.
	 *
	 * @param relatoriosWebservices the relatoriosWebservices to set
	 */
	public void setRelatoriosWebservices(IRelatoriosWebservices relatoriosWebservices) {
		this.relatoriosWebservices = relatoriosWebservices;
	}

}
