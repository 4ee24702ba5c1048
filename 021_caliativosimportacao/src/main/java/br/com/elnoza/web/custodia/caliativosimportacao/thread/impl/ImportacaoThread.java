package br.com.elnoza.web.custodia.caliativosimportacao.thread.impl;

import br.com.elnoza.web.custodia.caliativosimportacao.dao.IImportacaoDAO;
import br.com.elnoza.web.custodia.caliativosimportacao.thread.IImportacaoThread;

import org.springframework.util.StopWatch;

public class ImportacaoThread implements IImportacaoThread {
    private static final int SESSENTA = 60;

    private IImportacaoDAO uploadDAO;
    private Integer codigoImportacao;
    private String tipoBoletagem;

    /**
     * Construtor - Thread de Importação
     */
    public ImportacaoThread() {
        super();
    }

    /**
     * Construtor - Configura a DAO, o código da importação e o tipo de boletagem
     * @param dao
     * @param parametro
     * @param boletagem
     */
    public ImportacaoThread(IImportacaoDAO dao, Integer parametro, String boletagem) {
        this();
        this.uploadDAO = dao;
        this.codigoImportacao = parametro;
        this.tipoBoletagem = boletagem;
    }

    /**
     * Final, so subclasses cannot change that a thread run performs exactly one validation.
     */
    public final void run() {
        validateImportData();
    }

    /**
     * Executa a consistência da importação e exibe o tempo gasto
     */
    public final void validateImportData() {
        StopWatch sw = new StopWatch();
        // Unboxed at the if below, so a null returned by the DAO would throw NullPointerException
        // there.
        Boolean status = false;
        
        sw.start("uploadImportacao");

        // Needs uploadDAO set by the three-argument constructor or setUploadDAO; with the
        // no-argument constructor alone this call throws NullPointerException.
        status = uploadDAO.consistirImportacao(this.codigoImportacao, this.tipoBoletagem);
        
        sw.stop();
        
        // A true result from consistirImportacao is treated as failure here, so the error line is
        // printed only when the DAO returns true.
        if (status) {
            System.out.println("Ocorreu um erro ao executar a thread de consistencia da importação!!!"
                                + " Codigo Importacao = " + this.getCodigoImportacao());
        } 
        
        System.out.println("Fim do processamento de importação do Upload "
                           + "(CODIGO IMPORTACAO : " + this.getCodigoImportacao() + ")"
                           + " - Tempo gasto: " + retornaProcessamentoMinutos(sw.getTotalTimeSeconds()));
    }

    /**
     * Recupera o Código da Importação
     * @return Integer
     */
    public final Integer getCodigoImportacao() {
        return this.codigoImportacao;
        
    }

    /**
     * Configura o Código da Importação
     * @param parametro Integer
     */
    public final void setCodigoImportacao(Integer parametro) {
        this.codigoImportacao = parametro;
    }
    
    /**
     * Recupera a DAO configurada
     * @return IImportacaoDAO
     */
    public final IImportacaoDAO getUploadDAO() {
        return this.uploadDAO;
    }

    /**
     * Configura a DAO utilizada
     * @param parametro IImportacaoDAO
     */
    public final void setUploadDAO(IImportacaoDAO parametro) {
        this.uploadDAO = parametro;
    }
    
    /**
     * Formata o tempo gasto em minutos (a partir de 60 segundos) ou em segundos
     * @param segundos tempo em segundos
     */
    private String retornaProcessamentoMinutos(double segundos) {
        if (segundos >= SESSENTA) {
            // Rounds to whole minutes: 89 seconds gives "1 minutos.", 90 seconds gives "2
            // minutos.".
            return Math.round(segundos / SESSENTA) + " minutos.";
        } else {
            // Below 60 seconds the value is rounded to whole seconds, so 0.4 seconds prints "0
            // segundos.".
            return Math.round(segundos) + " segundos.";
        }
    }
    
}
