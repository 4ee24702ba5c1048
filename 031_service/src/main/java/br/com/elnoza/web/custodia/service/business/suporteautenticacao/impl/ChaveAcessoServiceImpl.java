/*
 * Implements the access-key service. Most methods pass straight through to IChaveAcessoDAO; the
 * class itself adds login validation, login generation from a person's name, password hashing
 * around writes, and a session cache of the current user's key. Validation reads the stored key,
 * checks key and user status, compares the password hash, records the attempt through the DAO, and
 * then applies the password-age rule. All collaborators and both policy numbers arrive through
 * setters and must be set before the methods that use them run.
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao.impl;

import br.com.elnoza.web.aq.application.log.ILogManager;
import br.com.elnoza.web.aq.application.object.IObjectManager;
import br.com.elnoza.web.custodia.service.business.dadoscliente.DadosClienteFactory;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Documento;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.StatusSituacaoUsuario;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.sessao.bean.SessaoCustodia;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.IChaveAcessoService;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.ISuporteAutenticacaoCustodiaServiceConstants;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.SuporteAutenticacaoFactory;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.ChaveAcessoUsuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.StatusSituacaoChaveAcesso;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.ChaveAcessoLoginDuplicadoException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.ChaveAcessoRevogadaException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.ChaveAcessoSenhaExpiradaException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.ChaveAcessoSenhaInvalidaException;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.SuporteAutenticacaoServiceException;
import br.com.elnoza.web.custodia.service.data.dao.suporteautenticacao.IChaveAcessoDAO;
import br.com.elnoza.web.custodia.util.encrypt.HashPassword;

import java.text.Normalizer;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;

public class ChaveAcessoServiceImpl implements IChaveAcessoService {

    private ILogManager logManager;

    /**
     * Gives access to session attributes: the key cache under DATA_CHAVE_ACESSO_CUSTODIA and the
     * SESSAO_CUSTODIA object.
     */
    private IObjectManager objectManager;

    private IChaveAcessoDAO chaveAcessoDAO;

    /**
     * Password age, in whole days, at which validation reports expiry. It is unboxed during
     * validation, so it must be injected before any successful login.
     */
    private Integer daysPasswordPolicy;

    /**
     * Stored failed-attempt count at which the next wrong password revokes the key. It is also
     * unboxed, so it must be set.
     */
    private Integer qtdTentativaRevogaSenha;

    @Override
    public ChaveAcesso obterChaveAcesso() {
        // A null from the cache, whether nothing was stored or null was stored, triggers a fresh
        // load on every call.
        ChaveAcesso chaveAcesso = (ChaveAcesso) objectManager.getSessionAttribute("DATA_CHAVE_ACESSO_CUSTODIA");
        if (chaveAcesso == null) {
            chaveAcesso = armazenarChaveEmSessao();
        }
        return chaveAcesso;
    }

    @Override
    public boolean validarChaveAcesso(ChaveAcesso chaveAcesso) {
        boolean retorno = false;


        // The cast throws ClassCastException unless the caller passes a ChaveAcessoUsuario
        // carrying the typed login and password.
        ChaveAcessoUsuario usuarioSenha = (ChaveAcessoUsuario) chaveAcesso;
        // The stored copy supplies status, hash, attempt count and dates; the argument supplies
        // only what the user typed.
        ChaveAcessoUsuario retornoDAO = (ChaveAcessoUsuario) chaveAcessoDAO.obterChaveAcesso(usuarioSenha);
        if (retornoDAO != null) {
            // Status checks run before the password comparison, so calls against a non-VALIDA key
            // or a non-ATIVO user neither count as attempts nor revoke.
            if (!retornoDAO.getSituacao().equals(StatusSituacaoChaveAcesso.VALIDA)) {
                throw new ChaveAcessoRevogadaException("Chave de Acesso revogada ou em estado indeterminado. Situação: ["
                        + retornoDAO.getSituacao() + "]");
            }

            Usuario usuario = DadosClienteFactory.getUsuarioService().obterUsuario(retornoDAO);
            if (!usuario.getSituacao().equals(StatusSituacaoUsuario.ATIVO)) {
                throw new ChaveAcessoRevogadaException("Erro na validação do usuario. Acesso não permitido. Status Usuário: ["
                        + usuario.getSituacao() + "]");
            }

            // checkPassword compares the typed password with the stored hash. Every path below
            // either returns true or throws, so the method never returns false.
            if (HashPassword.checkPassword(usuarioSenha.getSenha(), retornoDAO.getSenha())) {
                retorno = true;
                // The success is recorded before the age check, so an expired password still
                // updates the attempt data before ChaveAcessoSenhaExpiradaException is thrown.
                chaveAcessoDAO.atualizaTentativaAcesso(retornoDAO, true);

                if (retornoDAO.getDataUltimaAtualizacao() == null) {
                    long diference = Calendar.getInstance().getTime().getTime() - retornoDAO.getDataInclusao().getTime();

                    // convert truncates: an age of 89 days and 23 hours gives 89, which passes a
                    // 90-day policy, while exactly 90 days throws.
                    long valueDays = TimeUnit.DAYS.convert(diference, TimeUnit.MILLISECONDS);

                    if (valueDays >= daysPasswordPolicy) {
                        throw new ChaveAcessoSenhaExpiradaException("Senha Expirada há:[" + valueDays + "] dias");
                    }
                } else {
                    long diference = Calendar.getInstance().getTime().getTime()
                            - retornoDAO.getDataUltimaAtualizacao().getTime();

                    long valueDays = TimeUnit.DAYS.convert(diference, TimeUnit.MILLISECONDS);
                    if (valueDays >= daysPasswordPolicy) {
                        throw new ChaveAcessoSenhaExpiradaException("Senha Expirada há:[" + valueDays + "] dias");
                    }
                }
                return retorno;
            } else {
                // The stored count is checked before this failure is recorded. With a limit of 3,
                // a stored count of 2 records the failure and throws SenhaInvalida, while a stored
                // count of 3 revokes the key and throws Revogada without touching the counter.
                if (retornoDAO.getQtdTentativasAcesso() >= qtdTentativaRevogaSenha) {
                    chaveAcessoDAO.revogarChaveAcesso(retornoDAO);
                    throw new ChaveAcessoRevogadaException("Chave de Acesso Revogada. Quantidade Tentativas Inválidas: ["
                            + retornoDAO.getQtdTentativasAcesso() + "]");
                } else {
                    chaveAcessoDAO.atualizaTentativaAcesso(retornoDAO, false);
                    throw new ChaveAcessoSenhaInvalidaException("Senha Inválida.");
                }
            }
        } else {
            // An unknown login raises the base service exception, not the invalid-password one.
            throw new SuporteAutenticacaoServiceException("Chave de acesso não encontrada para o Login: ["
                    + usuarioSenha.getLogin() + "]");
        }
    }

    @Override
    public ChaveAcesso obterChaveAcesso(String pLogin) {
        return chaveAcessoDAO.obterChaveAcesso(pLogin);
    }

    @Override
    public void alterarChaveAcesso(ChaveAcesso chaveAcesso, List<Usuario> listaUsuario) {
        chaveAcessoDAO.alterarChaveAcesso(chaveAcesso, listaUsuario);
    }

    @Override
    public ChaveAcesso obterChaveAcesso(ChaveAcesso chaveAcesso) throws SuporteAutenticacaoServiceException {
        return chaveAcessoDAO.obterChaveAcesso(chaveAcesso);
    }

    @Override
    public ChaveAcesso obterChaveAcesso(Usuario usuario) {
        return chaveAcessoDAO.obterChaveAcesso(usuario);
    }

    @Override
    public String gerarLoginSenhas() {
        return chaveAcessoDAO.gerarLoginSenhas();
    }

    @Override
    public ChaveAcesso obterChaveAcesso(String email, Documento documento) throws SuporteAutenticacaoServiceException {
        return chaveAcessoDAO.obterChaveAcesso(email, documento);
    }

    @Override
    public ChaveAcesso obterChaveAcessoAtiva(Documento documento, Empresa empresa) {
        return chaveAcessoDAO.obterChaveAcessoAtiva(documento, empresa);
    }

    /**
     * Loads the key for the user in SESSAO_CUSTODIA through the container bean from
     * SuporteAutenticacaoFactory, attaches it to that user and caches it. Without a session object
     * nothing is stored and null is returned.
     */
    private ChaveAcesso armazenarChaveEmSessao() {
        ChaveAcesso chaveAcesso = null;

        SessaoCustodia sessao = (SessaoCustodia) objectManager.getSessionAttribute("SESSAO_CUSTODIA");
        if (sessao != null) {
            chaveAcesso = SuporteAutenticacaoFactory.getChaveAcessoService().obterChaveAcesso(sessao.getUsuario());
            sessao.getUsuario().setChaveAcesso(chaveAcesso);
            objectManager.setSessionAttribute("DATA_CHAVE_ACESSO_CUSTODIA", chaveAcesso);
        }
        return chaveAcesso;
    }

    @Override
    public ChaveAcessoUsuario gerarLoginChaveAcesso(String nomeUsuario) throws SuporteAutenticacaoServiceException {
        String auxNomeProcurador = nomeUsuario;

        // isEmpty rejects only null and "". A blank name passes this check, trims to a single
        // empty word and then fails the length check.
        if (StringUtils.isEmpty(auxNomeProcurador)) {
            throw new SuporteAutenticacaoServiceException("Nome inválido (vazio)");
        }

        // Strips accents and anything but letters and blanks before taking the initials
        auxNomeProcurador = auxNomeProcurador.trim();
        // NFD splits an accented letter into its base letter plus a combining mark, so the next
        // line turns "José" into "Jose" instead of losing the letter.
        auxNomeProcurador = Normalizer.normalize(auxNomeProcurador, Normalizer.Form.NFD);
        auxNomeProcurador = auxNomeProcurador.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

        // Digits, punctuation and letters that have no ASCII base form are removed here, so a name
        // made only of these ends up empty.
        auxNomeProcurador = auxNomeProcurador.replaceAll("[^a-zA-Z \t]", "");

        // A blank left at the front by filtering, as when "1 Ana" becomes " Ana", produces an
        // empty first element, which the multi-word loop rejects; split drops trailing empty
        // elements.
        String[] nomeProcuradorSplit = auxNomeProcurador.split("\\s+");
        StringBuilder sb = new StringBuilder();

        // For a single word, at least three letters are required and the first three are taken
        // from the filtered string, which begins with that word: "Maria" gives "MAR", and "Jo"
        // throws.
        if (nomeProcuradorSplit.length == 1) {
            if (nomeProcuradorSplit[0].length() < ISuporteAutenticacaoCustodiaServiceConstants.TAM_INICIAIS_NOME) {
                throw new SuporteAutenticacaoServiceException("Nome inválido (comprimento).");
            } else {
                for (int i = 0; i < ISuporteAutenticacaoCustodiaServiceConstants.TAM_INICIAIS_NOME; i++) {
                    sb.append(auxNomeProcurador.charAt(i));
                }
            }
        } else {
            // For several words, one initial is taken per word: "José da Silva" gives "JdS", which
            // becomes "JDS" after upper-casing.
            for (int i = 0; i < nomeProcuradorSplit.length; i++) {
                if ("".equals(nomeProcuradorSplit[i].trim())) {
                    throw new SuporteAutenticacaoServiceException("Nome inválido.");
                } else {
                    sb.append(nomeProcuradorSplit[i].charAt(0));
                }
            }

            // Two words give only two initials, so a third letter is added. "Ana Lu" gives "ALu";
            // "Ana L" falls back to the first word's second letter and gives "ALn"; "A L" throws.
            if (sb.length() == 2) {
                 if (nomeProcuradorSplit[1].length() >= 2) {
                 sb.append(nomeProcuradorSplit[1].charAt(1));
                 } else {
                     if (nomeProcuradorSplit[0].length() >= 2) {
                         sb.append(nomeProcuradorSplit[0].charAt(1));
                     } else {
                         throw new SuporteAutenticacaoServiceException("Nome inválido (2 caracteres apenas)");
                     }
                 }
            } else if (sb.length() > ISuporteAutenticacaoCustodiaServiceConstants.TAM_MAX_NOMES) {
                // More than five initials are trimmed from the end: "A B C D E F" gives "ABCDEF",
                // and deleting index 5 leaves "ABCDE".
                for (int i = sb.length(); i > ISuporteAutenticacaoCustodiaServiceConstants.TAM_MAX_NOMES; i--) {
                    sb.deleteCharAt(i - 1);
                }
            }

        }

        if ("".equals(sb.toString().trim())) {
            throw new SuporteAutenticacaoServiceException("Nome inválido (números)");
        }

        // The DAO receives the upper-cased initials and returns the generated key; a null result
        // is reported as the service being unavailable.
        ChaveAcessoUsuario chaveAcesso = chaveAcessoDAO.gerarLoginChaveAcesso(sb.toString().toUpperCase());
        if (chaveAcesso == null) {
            throw new SuporteAutenticacaoServiceException("Serviço indisponível");
        }

        return chaveAcesso;
    }

    @Override
    public void gravarChaveAcesso(ChaveAcesso chaveAcesso) throws SuporteAutenticacaoServiceException,
            ChaveAcessoLoginDuplicadoException {

        // Only ChaveAcessoUsuario keys are stored; any other type, or null, fails the instanceof
        // test and throws.
        if (chaveAcesso instanceof ChaveAcessoUsuario) {
            ChaveAcessoUsuario chaveAcessoUsuario = (ChaveAcessoUsuario) chaveAcesso;

            // The plain password is kept so that the caller's object holds it again after the DAO
            // has written the hash.
            String senhaOriginal = chaveAcessoUsuario.getSenha();

            String senhaCript = HashPassword.hashPassword(chaveAcessoUsuario.getSenha());

            chaveAcessoUsuario.setSenha(senhaCript);

            chaveAcessoDAO.gravarChaveAcessoUsuario(chaveAcessoUsuario);

            chaveAcessoUsuario.setSenha(senhaOriginal);

        } else {
            throw new SuporteAutenticacaoServiceException("Tipo de chave não suportada.");
        }
    }

    @Override
    public void atualizarUltimoAcesso(ChaveAcesso chaveAcesso) throws SuporteAutenticacaoServiceException {
        chaveAcessoDAO.atualizarUltimoAcesso(chaveAcesso);
    }

    @Override
    public List<ChaveAcessoUsuario> listarChavesAcessoUsuarioSenha(Documento documento) {
        return chaveAcessoDAO.listarChavesAcessoUsuarioSenha(documento);
    }

    @Override
    public List<ChaveAcessoUsuario> listarChavesAcesso(Documento documento, Empresa empresa) {
        return chaveAcessoDAO.listarChavesAcesso(documento, empresa);
    }

    @Override
    public void atualizarSenhaAcesso(ChaveAcessoUsuario chaveAcessoUsuario) throws SuporteAutenticacaoServiceException {

        // Follows the same hash, write and restore sequence as gravarChaveAcesso, with the DAO
        // updating the password.
        if (chaveAcessoUsuario instanceof ChaveAcessoUsuario) {
            String senhaOriginal = chaveAcessoUsuario.getSenha();

            String senhaCript = HashPassword.hashPassword(chaveAcessoUsuario.getSenha());

            chaveAcessoUsuario.setSenha(senhaCript);

            chaveAcessoDAO.atualizarSenhaAcesso(chaveAcessoUsuario);

            chaveAcessoUsuario.setSenha(senhaOriginal);

        } else {
            throw new SuporteAutenticacaoServiceException("Tipo de chave de acesso não suportada.");
        }
    }

    @Override
    public void revogarChaveAcesso(ChaveAcesso chaveAcesso) {
        // validarChaveAcesso also revokes through the DAO when the failed-attempt limit is
        // reached.
        chaveAcessoDAO.revogarChaveAcesso(chaveAcesso);
    }

    /**
     * None of the injection setters checks its argument.
     */
    public void setLogManager(ILogManager pLogManager) {
        this.logManager = pLogManager;
    }

    public void setObjectManager(IObjectManager pObjectManager) {
        this.objectManager = pObjectManager;
    }

    public void setChaveAcessoDAO(IChaveAcessoDAO pChaveAcessoDAO) {
        this.chaveAcessoDAO = pChaveAcessoDAO;
    }

    public void setDaysPasswordPolicy(Integer pDaysPasswordPolicy) {
        this.daysPasswordPolicy = pDaysPasswordPolicy;
    }

    public void setQtdTentativaRevogaSenha(Integer qtdTentativaRevogaSenha) {
        this.qtdTentativaRevogaSenha = qtdTentativaRevogaSenha;
    }

    @Override
    public Boolean verificarChaveAcessoExiste(Documento documento) {
        return chaveAcessoDAO.verificarChaveAcessoExiste(documento);
    }

}
