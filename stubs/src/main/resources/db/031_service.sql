-- Stand-in for the custody access-key procedures (SQL Server schema "suporteautenticacao") of part
-- 031_service, as H2 aliases backed by br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures;
-- the key table is created by db/023_service.sql (the user procedures read it too).
-- Parameters in alphabetical order of their names (SpringJDBCBase declares them so on H2):
--   pInsChaveAcessoUsuarioCtdia01(cDocT, cIndcdAutrzRecebEmail, cIndcdPssuiDspvoSegrc, eEmailUsuarNe, iDocT,
--                                 iUsuarCust, iUsuarLogin, nSeqDocT, wSenhaAcssoUsuar) -> RETORNO, MSG
--   pSelChaveAcssoUsuarCli01(nUsuarWebCtdia), pSelChaveAcssoUsuarCli02(nChaveAcssoCli),
--   pSelChaveAcssoUsuarCli03(cUsuarManut), pSelChaveAcssoUsuar04(cDoctoPssoa, cEmail, nTpoDoctoIdtfdUsuar),
--   pSelChaveAcssoUsuar05(cDoctoPssoa, cEmprAcesso, nTpoDoctoIdtfdUsuar) (with a user in the company),
--   pSelChaveAcssoUsuar06(cDoctoPssoa, cEmpresa, nTpoDoctoIdtfdUsuar) (valid, no user in the company),
--   pSelChaveAcssoUsuarByDocto01(cDoctoPssoa, nTpoDoctoIdtfdUsuar) -> key rows
--   pSelChaveAcssoUsuar07(cDoctoPssoa, nTpoDoctoIdtfdUsuar) -> RETORNO; pSelNovoLogin01(iUsuarLogin) -> RETORNO
--   pUpdTentativaAcessoInvalida01(nChaveAcssoCli, tpAcao), pUpdUltimoAcessoChaveCliente(nChaveAcssoCli),
--   pUpdAtualizaSenhaChaveAcesso01(nChaveAcssoCli, wSenhaAcssoUsuar), pUpdRevogaChaveAcesso01(nChaveAcssoCli),
--   pMltAlterarChaveAcessoUsuarios01(mapaUsuarios, nChaveAcssoCli)
-- The security device of a user (DispositivoSegurancaProcedures): pSelDspvoSegrcUsuar01(nUsuarWebCtdia)
--   -> cSerieToken, cTpoDspvoCli

CREATE ALIAS IF NOT EXISTS suporteautenticacao.pInsChaveAcessoUsuarioCtdia01 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pInsChaveAcessoUsuarioCtdia01';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pSelChaveAcssoUsuarCli01 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pSelChaveAcssoUsuarCli01';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pSelChaveAcssoUsuarCli02 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pSelChaveAcssoUsuarCli02';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pSelChaveAcssoUsuarCli03 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pSelChaveAcssoUsuarCli03';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pSelChaveAcssoUsuar04 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pSelChaveAcssoUsuar04';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pSelChaveAcssoUsuar05 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pSelChaveAcssoUsuar05';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pSelChaveAcssoUsuar06 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pSelChaveAcssoUsuar06';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pSelChaveAcssoUsuarByDocto01 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pSelChaveAcssoUsuarByDocto01';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pSelChaveAcssoUsuar07 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pSelChaveAcssoUsuar07';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pSelNovoLogin01 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pSelNovoLogin01';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pUpdTentativaAcessoInvalida01 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pUpdTentativaAcessoInvalida01';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pUpdUltimoAcessoChaveCliente FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pUpdUltimoAcessoChaveCliente';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pUpdAtualizaSenhaChaveAcesso01 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pUpdAtualizaSenhaChaveAcesso01';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pUpdRevogaChaveAcesso01 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pUpdRevogaChaveAcesso01';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pMltAlterarChaveAcessoUsuarios01 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.ChaveAcessoProcedures.pMltAlterarChaveAcessoUsuarios01';
CREATE ALIAS IF NOT EXISTS suporteautenticacao.pSelDspvoSegrcUsuar01 FOR 'br.com.elnoza.stubs.db.suporteautenticacao.DispositivoSegurancaProcedures.pSelDspvoSegrcUsuar01';
