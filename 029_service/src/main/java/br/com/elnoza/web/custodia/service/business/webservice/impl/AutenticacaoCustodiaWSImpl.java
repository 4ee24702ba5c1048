/*
 * Generates, stores and checks the keys that let a web service client authenticate against a
 * custody session, with all persistence going through the injected DAO. Key generation draws two
 * random 16-byte keys. It keeps a Base64, Criptografia-encrypted copy of each for storage, then
 * returns a copy encrypted with a key derived by SHA-1 from the client's decrypted password, the
 * authentication one prefixed with a freshly generated client identifier. Challenge checking marks
 * the session TEMPORARIA, decrypts the stored authentication key, decodes the client's challenge
 * with it and compares the result with the session's random number, promoting the session to
 * SESSAO on a match. The DAO setter must run before any service method, or each DAO call fails
 * with NullPointerException.
 */
package br.com.elnoza.web.custodia.service.business.webservice.impl;

import br.com.elnoza.calita.security.crypto.CaliTACryptoUtil;
import br.com.elnoza.calita.security.exception.CryptoException;
import br.com.elnoza.security.crypto.algorithm.SHA1Digest;
import br.com.elnoza.web.aq.application.util.BradescoCommonServiceFactory;
import br.com.elnoza.web.aq.application.util.StringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.sessao.SessaoFactory;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.sessao.bean.StatusSessao;
import br.com.elnoza.web.custodia.service.business.webservice.IAutenticacaoCustodiaWS;
import br.com.elnoza.web.custodia.service.business.webservice.bean.ChaveWebService;
import br.com.elnoza.web.custodia.service.business.webservice.exception.AutenticacaoWSServiceChaveCadastrada;
import br.com.elnoza.web.custodia.service.business.webservice.exception.AutenticacaoWSServiceException;
import br.com.elnoza.web.custodia.service.data.dao.webservice.IAutenticacaoCustodiaWSDAO;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Random;

import org.springframework.dao.DataIntegrityViolationException;

import util.criptografia.Base64;
import util.criptografia.Criptografia;
import util.criptografia.CriptografiaException;

/**
 * Implementacao da interface para servico de Autenticacao de WebService de Custodia Eletronica.
 */

public class AutenticacaoCustodiaWSImpl implements IAutenticacaoCustodiaWS {

    /**
     * DAO para Acesso a Base de Custodia Eletronica
     */
    private IAutenticacaoCustodiaWSDAO autenticacaoCustodiaWSDAO;

    /**
     * @see br.com.elnoza.web.custodia.service.business.webservice.IAutenticacaoCustodiaWS#obterUsuarioWebService(br.com.elnoza.web.custodia.service.business.webservice.bean.ChaveWebService)
     */
    @Override
    public ChaveWebService obterUsuarioWebService(ChaveWebService pChaveWebService)
        throws AutenticacaoWSServiceException {
        // Only the identifier is passed to the DAO, so other fields of the argument are ignored; a
        // null argument throws NullPointerException before any lookup.
        ChaveWebService chaveWebService =
            this.autenticacaoCustodiaWSDAO.obterUsuarioWebService(
                pChaveWebService.getIdentificadorCliente());
        return chaveWebService;
    }

    /**
     * @see br.com.elnoza.web.custodia.service.business.webservice.IAutenticacaoCustodiaWS#autenticarDesafio(br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia,
     *      byte[])
     */
    @Override
    public Boolean autenticarDesafio(SessaoCustodia pSessaoCustodia, byte[] desafioCriptografado)
        throws AutenticacaoWSServiceException {

        // Stays FALSE when the decoded challenge differs from the expected value, and the session
        // is then left in TEMPORARIA.
        Boolean retorno = Boolean.FALSE;

        try {

            byte[] chaveAutenticacaoByte = null;
            String chaveAutenticacao = null;

            String desafio = null;

            // Altera o status da sessao para TEMPORARIA e persiste
            pSessaoCustodia.setStatus(StatusSessao.TEMPORARIA);
            // The session returned by alterarStatus, not the argument, is used below both to look
            // up the key and to read the expected random number.
            SessaoCustodia sessaoCustodia =
                SessaoFactory.getSessaoCustodiaService().alterarStatus(pSessaoCustodia);

            // Decriptografador de dados
            Criptografia criptografia = Criptografia.getInstance();

            // obtem a chave de criptografia equivalente a sessao
            ChaveWebService chaveWebService =
                this.autenticacaoCustodiaWSDAO.obterUsuarioWebService(sessaoCustodia);

            // Decriptografando a chave de autenticacao
            chaveAutenticacao = criptografia.decriptografar(chaveWebService.getChaveSimetricaAutenticacao());

            // Decodificando a chave em Base64
            byte[] key = Base64.decode(chaveAutenticacao.getBytes());

            // The challenge is decoded with the raw 16-byte authentication key recovered from the
            // stored symmetric field, which holds only the random bytes and not the identifier
            // prefix that is built into the client's copy.
            chaveAutenticacaoByte = CaliTACryptoUtil.decode(desafioCriptografado, key);
            // The expected plaintext is the decimal text of the session's random number, for
            // example 123456 becomes "123456".
            desafio = String.valueOf(sessaoCustodia.getNumeroAleatorioOrigem());

            // The decoded bytes are turned into text with the platform default charset before an
            // exact, case-sensitive comparison.
            if (desafio.equals(new String(chaveAutenticacaoByte))) {
                // The status is set on the caller's session object and persisted again; this is
                // the only path that reaches SESSAO.
                pSessaoCustodia.setStatus(StatusSessao.SESSAO);// Valida
                SessaoFactory.getSessaoCustodiaService().alterarStatus(pSessaoCustodia);
                retorno = Boolean.TRUE;
            }

            return retorno;

        }
        catch (CriptografiaException e) {
            // Both decryption failures are logged and rethrown as AutenticacaoWSServiceException;
            // a null key record from the DAO instead surfaces as NullPointerException.
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            throw new AutenticacaoWSServiceException(
                "Erro na decriptografia do desafio recebido pelo cliente. Mensagem: ["
                    + e.getMessage() + "]");
        }
        catch (CryptoException e) {
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            throw new AutenticacaoWSServiceException(
                "Erro na decriptografia do desafio recebido pelo cliente. Mensagem: ["
                    + e.getMessage() + "]");
        }
    }

    /**
     * @see br.com.elnoza.web.custodia.service.business.webservice.IAutenticacaoCustodiaWS#obterUsuarioWebService(br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia)
     */
    @Override
    public ChaveWebService obterUsuarioWebService(SessaoCustodia pSessaoCustodia)
        throws AutenticacaoWSServiceException {

        // Looks up the key record by session with no further processing.
        ChaveWebService chaveWebService = this.autenticacaoCustodiaWSDAO.obterUsuarioWebService(pSessaoCustodia);
        return chaveWebService;

    }

    /**
     * @see br.com.elnoza.web.custodia.service.business.webservice.IAutenticacaoCustodiaWS#gerarChaveCriptografia(br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario,
     *      java.lang.String)
     */
    @Override
    public ChaveWebService gerarChaveCriptografia(Usuario pUsuario, String senhaCriptografada)
        throws AutenticacaoWSServiceException {

        ChaveWebService retorno = null;

        try {

            // A new identifier is generated on every call, so each registration gives the client a
            // different one.
            ChaveWebService chaveWebService = new ChaveWebService();
            chaveWebService.setUsuario(pUsuario);
            chaveWebService.setIdentificadorCliente(this.gerarIdentificadorWS(this
                .gerarCodigoHash()));

            // Fills the raw, stored and password-encrypted key fields of the bean before it is
            // handed to the DAO.
            this.gerarChaveCriptografia(chaveWebService, senhaCriptografada);

            retorno = this.autenticacaoCustodiaWSDAO.armazenarChaveCriptografia(chaveWebService);
            // The keys encrypted with the password key are set again on the DAO result, so the
            // caller receives them whatever the stored record carries.
            retorno.setChaveAutenticacao(chaveWebService.getChaveAutenticacao());
            retorno.setChaveCriptografia(chaveWebService.getChaveCriptografia());

            return retorno;
        }
        catch (CriptografiaException e) {
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            throw new AutenticacaoWSServiceException("Erro na decriptografia. Mensagem: ["
                + e.getMessage() + "]");
        }
        catch (UnsupportedEncodingException e) {
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            throw new AutenticacaoWSServiceException("Erro na convers\u00e3o. Mensagem: ["
                + e.getMessage() + "]");
        }
        catch (DataIntegrityViolationException e) {
            // A constraint violation while storing is reported as
            // AutenticacaoWSServiceChaveCadastrada, with the message that the user already has a
            // key, so callers can tell it apart from other failures.
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            throw new AutenticacaoWSServiceChaveCadastrada(
                "Usu\u00e1rio j\u00e1 possui chave WebService cadastrada.");
        }

    }

    /**
     * @see br.com.elnoza.web.custodia.service.business.webservice.IAutenticacaoCustodiaWS#atualizarChaveCriptografia(br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario,
     *      java.lang.String)
     */
    @Override
    public ChaveWebService atualizarChaveCriptografia(Usuario pUsuario, String senhaCriptografada)
        throws AutenticacaoWSServiceException {

        ChaveWebService retorno = null;

        try {

            ChaveWebService chaveWebService = new ChaveWebService();
            chaveWebService.setUsuario(pUsuario);
            // Updating also replaces the identifier and both keys, so the client must use the
            // values returned here from now on.
            chaveWebService.setIdentificadorCliente(this.gerarIdentificadorWS(this
                .gerarCodigoHash()));

            this.gerarChaveCriptografia(chaveWebService, senhaCriptografada);

            // A DataIntegrityViolationException is not caught here and propagates unchanged,
            // unlike in gerarChaveCriptografia.
            retorno = this.autenticacaoCustodiaWSDAO.atualizarChaveCriptografia(chaveWebService);
            retorno.setChaveAutenticacao(chaveWebService.getChaveAutenticacao());
            retorno.setChaveCriptografia(chaveWebService.getChaveCriptografia());

            return retorno;
        }
        catch (CriptografiaException e) {
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            throw new AutenticacaoWSServiceException("Erro na decriptografia. Mensagem: ["
                + e.getMessage() + "]");
        }
        catch (UnsupportedEncodingException e) {
            BradescoCommonServiceFactory.getLogManager().error(this, e);
            throw new AutenticacaoWSServiceException("Erro na convers\u00e3o. Mensagem: ["
                + e.getMessage() + "]");
        }
    }

    /**
     * @see br.com.elnoza.web.custodia.service.business.webservice.IAutenticacaoCustodiaWS#atualizarParametrosWebService(br.com.elnoza.web.custodia.service.business.webservice.bean.ChaveWebService)
     */
    @Override
    public void atualizarParametrosWebService(ChaveWebService pChaveWebService)
        throws AutenticacaoWSServiceException {

    }

    /**
     * Gerar chave de criptografia e autenticacao para o cliente de WebService.
     * 
     * @param pChaveWebService - dados a serem preenchido no modelo e persistir no banco
     * @param senhaCriptografada - senha criptografada pelo cliente
     * @throws CriptografiaException - Erro de Decriptografia
     * @throws UnsupportedEncodingException - codificacao ASCII nao suportada
     */
    private void gerarChaveCriptografia(ChaveWebService pChaveWebService, String senhaCriptografada)
        throws CriptografiaException, UnsupportedEncodingException {

        // Construcao dos Arrays de bytes
        byte[] chaveAutenticacao = new byte[16];
        // Both keys are 16 bytes, matching the 16-byte password key derived below.
        byte[] chaveCriptografia = new byte[16];

        // SecureRandom supplies unpredictable key material.
        SecureRandom sc = new SecureRandom();
        Criptografia criptografia = Criptografia.getInstance();

        sc.nextBytes(chaveAutenticacao);
        sc.nextBytes(chaveCriptografia);

        // gerando as chaves de autenticacao e criptografia normais
        pChaveWebService.setChaveAutenticacao(chaveAutenticacao);
        // These raw keys are read back next to build the stored symmetric copies, so this must
        // come before the authentication key is overwritten with the identifier-prefixed array.
        pChaveWebService.setChaveCriptografia(chaveCriptografia);

        // Encodando as chaves de autenticacao e criptografia
        String chaveSimetricaAuth = new String(Base64.encode(pChaveWebService.getChaveAutenticacao()));
        // Base64 turns the binary keys into text so Criptografia can encrypt them as strings.
        String chaveSimetricaCripto =
            new String(Base64.encode(pChaveWebService.getChaveCriptografia()));

        // Criptografando as chaves de autenticacao e criptografia
        chaveSimetricaAuth = criptografia.criptografar(chaveSimetricaAuth);
        chaveSimetricaCripto = criptografia.criptografar(chaveSimetricaCripto);

        // The stored fields hold the raw keys in encrypted form; autenticarDesafio reverses this
        // by decrypting and Base64-decoding.
        pChaveWebService.setChaveSimetricaAutenticacao(chaveSimetricaAuth);
        pChaveWebService.setChaveSimetricaCriptografia(chaveSimetricaCripto);

        // obtendo senha aberta
        String senhaAberta = criptografia.decriptografar(senhaCriptografada);

        // gerando hash SHA-1 de 20 bytes da senha
        SHA1Digest sha1 = new SHA1Digest();
        // The password bytes come from the platform default charset, so the derived key depends on
        // it for non-ASCII passwords.
        sha1.update(senhaAberta.getBytes(), 0, senhaAberta.getBytes().length);
        byte[] hash1 = new byte[20];
        sha1.doFinal(hash1, 0);

        // usando os 16 primeiros bytes do hash como chave
        byte[] senha = new byte[16];
        // SHA-1 gives 20 bytes; only the first 16 are kept as the key for CaliTACryptoUtil.
        System.arraycopy(hash1, 0, senha, 0, senha.length);

        // Transformando em byte a Chave de Autenticacao para preparar
        // a criptografia
        byte[] chaveAutenticacaoCriptografada =
            new byte[pChaveWebService.getIdentificadorCliente().getBytes().length
                + pChaveWebService.getChaveAutenticacao().length];

        // Builds identifier bytes followed by the 16 raw key bytes; a 20-character numeric
        // identifier gives a 36-byte array with the key at offsets 20 to 35. The length uses
        // default-charset bytes while the copy uses ASCII, and the two agree for digit-only
        // identifiers.
        System.arraycopy(pChaveWebService.getIdentificadorCliente().getBytes("ASCII"),
            0,
            chaveAutenticacaoCriptografada,
            0,
            pChaveWebService.getIdentificadorCliente().getBytes().length);

        // The raw authentication key is placed right after the identifier.
        System.arraycopy(pChaveWebService.getChaveAutenticacao(),
            0,
            chaveAutenticacaoCriptografada,
            pChaveWebService.getIdentificadorCliente().getBytes().length,
            pChaveWebService.getChaveAutenticacao().length);

        // Replaces the raw authentication key with the combined array; the stored symmetric copy
        // was already built from the raw key above.
        pChaveWebService.setChaveAutenticacao(chaveAutenticacaoCriptografada);

        // criptografando as duas chaves
        chaveAutenticacaoCriptografada =
            CaliTACryptoUtil.encode(pChaveWebService.getChaveAutenticacao(), senha);

        // The encryption key is encoded alone, without the identifier prefix.
        byte[] chaveCriptografiaCriptografada =
            CaliTACryptoUtil.encode(pChaveWebService.getChaveCriptografia(), senha);

        // guardando as chaves criptografadas
        pChaveWebService.setChaveAutenticacao(chaveAutenticacaoCriptografada);
        // The bean now holds only the password-encrypted forms, which the public callers copy back
        // onto the DAO result.
        pChaveWebService.setChaveCriptografia(chaveCriptografiaCriptografada);
    }

    /**
     * Geraçao de um codigo inteiro que funcionara como guia para a geracao do Identificador de
     * WebService.
     * 
     * @return retorno - codigo gerado
     */
    private int gerarCodigoHash() {
        // Combines masked bits from three random draws: bit 22, bits 11 to 25 and bits 0 to 14.
        // The result always lies between 0 and 0x03FFFFFF, so it is never negative.
        int retorno = 0;

        int maskBlock = 0x00007FFF;
        int maskIni = 0x00000001;
        int numbits = 11;

        SecureRandom random = new SecureRandom();

        retorno |= (random.nextInt() & 0x00400000);
        retorno |= (random.nextInt() & 0x03FFF800);
        retorno |= (random.nextInt() & 0x00007FFF);

        return retorno;
    }

    /**
     * Gerar a Identificador WebService.
     * 
     * @param pHashCode - codigo gerado para a base do codigo do WebService.
     * @return Identificador WebService
     */
    private String gerarIdentificadorWS(int pHashCode) {

        // Five chunks of four characters each give a twenty-character identifier.
        int numChunks = 5;
        int chunkSize = 4;
        int chunkMod = 10000;
        int hash = pHashCode;
        StringBuffer buff = new StringBuffer();
        // The seed mixes nanoTime with the SecureRandom-derived code, so calls made in the same
        // nanosecond still differ.
        Random random = new Random(System.nanoTime() + hash);

        for (int loop = 0; loop < numChunks; ++loop) {
            // Clearing the sign bit with Integer.MAX_VALUE keeps the remainder in 0 to 9999, and
            // StringUtils.rpad with '0' brings each chunk to four characters.
            buff.append(StringUtils.rpad(
                String.valueOf((Integer.MAX_VALUE & random.nextInt()) % chunkMod),
                chunkSize,
                '0'));
        }

        return buff.toString();
    }

    /**
     * Atualizar DAO para Acesso a Base de Custodia Eletronica.
     * 
     * @param pAutenticacaoCustodiaWSDAO - DAO de acesso a base
     */
    public void setAutenticacaoCustodiaWSDAO(IAutenticacaoCustodiaWSDAO pAutenticacaoCustodiaWSDAO) {
        // Must be called, typically by the container, before any service method, since every
        // public method except atualizarParametrosWebService reads this field.
        this.autenticacaoCustodiaWSDAO = pAutenticacaoCustodiaWSDAO;
    }
}
